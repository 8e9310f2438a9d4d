package app.walkthrough

import analytics3.AnalyticsEvent
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import app.experiments.AgeQuestionVariant
import questionnaire.BeforeAfterPage
import questionnaire.BackgroundImageType
import questionnaire.DetectionType
import questionnaire.ImagePage
import questionnaire.PageModel
import questionnaire.ProgressAnimation
import questionnaire.AutoZoomRect
import questionnaire.QuestionPage
import questionnaire.VideoPage
import tap.photo.boost.restoration.R

/**
 * Builds the walkthrough pages of [viewModel] once the remote config is ready: the avatars flow
 * (welcome video, gender, vibe, two image pages) for users in the avatars onboarding, otherwise
 * the main flow (welcome video, three before/after pages, gender, age for the age-question
 * group, purpose).
 */
class WalkthroughPagesLoader(private val viewModel: WalkthroughViewModel) {

    suspend fun load() {
        viewModel.firebaseRemoteConfigInitializeListener.initialized.await()
        val resolver = viewModel.onboardingAgeQuestionAbTestProvider
        val variant = resolver.variantLazy.value as AgeQuestionVariant
        val variantName = resolver.secondaryVariantLazy.value as String
        // The variant is reported as a user property once per resolver.
        if (!resolver.isVariantResolved) {
            resolver.analyticsProvider.setUserProperty(variantName, "onboarding_age_ab_variant")
            resolver.isVariantResolved = true
        }
        val showAgeQuestion = variant == AgeQuestionVariant.VARIANT_A
        val context = viewModel.context

        viewModel.pages.value = if (viewModel.onboardingTypeProvider.isAvatarsOnboarding) {
            listOf(
                VideoPage(rawUri(context, R.raw.video_welcome_cpp_avatars), R.string.walkthrough_ai_avatars_1_title, true, event("cpp_onboarding_welcome_shown")),
                QuestionPage(DetectionType.GENDER, "cpp_onboarding_gender_selected", event("onboarding_question_gender", "flow" to "avatars_cpp")),
                QuestionPage(DetectionType.VIBE, "cpp_onboarding_category_selected", event("onboarding_question_vibe")),
                ImagePage(BackgroundImageType.SEE_YOURSELF, R.string.walkthrough_ai_avatars_2_title, R.string.walkthrough_ai_avatars_2_info, event("cpp_onboarding_screen_1_viewed")),
                ImagePage(BackgroundImageType.ENDLESS_POSSIBILITIES, R.string.walkthrough_ai_avatars_3_title, R.string.walkthrough_ai_avatars_3_info, event("cpp_onboarding_screen_2_viewed")),
            )
        } else {
            listOfNotNull(
                VideoPage(rawUri(context, R.raw.video_welcome), R.string.walkthrough_photo_enhancement_in_one_tap, false, event("onboarding_video")),
                BeforeAfterPage(
                    R.drawable.fix_damaged_photos_before, R.drawable.fix_damaged_photos_after,
                    R.string.walkthrough_tag_enhance, R.string.walkthrough_fix_damaged_photos,
                    showTooltip = true, progressAnimation = ProgressAnimation.REVEAL_END_ON_CENTER,
                    progressAnimationInitialDelay = 600L, analyticsEvent = event("onboarding_first"),
                ),
                BeforeAfterPage(
                    R.drawable.restore_color_to_old_memories_before, R.drawable.restore_color_to_old_memories_after,
                    R.string.walkthrough_tag_colorize, R.string.walkthrough_restore_color_to_old_memories,
                    progressAnimation = ProgressAnimation.TUTORIAL, analyticsEvent = event("onboarding_second"),
                ),
                BeforeAfterPage(
                    R.drawable.increase_detail_quality_before, R.drawable.increase_detail_quality_after,
                    R.string.walkthrough_tag_upscale, R.string.walkthrough_blurry_to_insta_worthy,
                    progressAnimation = ProgressAnimation.TUTORIAL, autoZoomRect = AutoZoomRect(),
                    analyticsEvent = event("onboarding_third"),
                ),
                QuestionPage(DetectionType.GENDER, "onboarding_select_gender", event("onboarding_question_gender", "flow" to "main_flow", "screen_variant" to variantName)),
                if (showAgeQuestion) {
                    QuestionPage(DetectionType.AGE, "onboarding_select_age", event("onboarding_question_age", "screen_variant" to variantName))
                } else null,
                QuestionPage(DetectionType.PURPOSE, "onboarding_select_purpose", event("onboarding_question_purpose", "screen_variant" to variantName)),
            )
        }
    }

    private fun event(name: String, vararg params: Pair<String, Any?>): AnalyticsEvent =
        AnalyticsEvent(name, if (params.isEmpty()) null else mapOf(*params))

    private fun rawUri(context: Context, rawRes: Int): Uri =
        Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$rawRes")
}
