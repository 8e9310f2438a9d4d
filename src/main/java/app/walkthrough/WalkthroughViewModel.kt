/*
 * Runs the onboarding walkthrough: it records the user's gender and age in analytics and
 * preferences, builds the question pages, and sends the user to rate-us or the photo-access
 * rationale at the end. On construction it readies the review manager, sets analytics properties
 * from the stored gender and age, and hands a SuspendBlock of kind 10 to b0_2.w. It also collects
 * the photos and pages flows in viewModelScope. Each non-empty page list rebuilds the gender and
 * purpose questions in questionModels, so the page getters return null until pages arrive. The
 * rating methods set isRatingDialogVisible before the store review and clear it after.
 */
package app.walkthrough

import abtest.VariantProvider
import age.AgeGroup
import analytics2.Analytics
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.review.AppReviewManager
import kotlin.Any as ResultDispatcher
import walkthrough.WalkthroughQuestionsProvider as Dispatcher
import app.face.mnn.MnnFaceDetector
import remoteconfig.NsfwWordsProvider
import app.settings2.AgeQuestionVariantResolver
import app.ui.compose.SuspendBlock
import buildconfig.BuildSettings
import crash.CrashReporter
import firebase.RemoteConfigInitializeListener
import gender.UserGender
import gender.UserGenderProvider
import onboarding.OnboardingManager
import oq.b0_2
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import app.reviews.RATE_US_DIALOG_LAST_SHOWN_DATE
import com.google.android.gms.internal.ads.Bc_2
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import photos.UserPhotosProvider
import preferences.PreferenceStore
import premium2.PremiumStatus
import questionnaire.DetectionType
import questionnaire.OptionWithEmoji
import questionnaire.OptionWithText
import questionnaire.OptionWithTextImage
import questionnaire.PageModel
import questionnaire.QuestionModel
import tap.photo.boost.restoration.R
import toast.ErrorMessageSink
import walkthrough.WalkthroughPreferences

class WalkthroughViewModel(
    val context: Context,
    val walkthroughPreferences: WalkthroughPreferences,
    private val toaster: ErrorMessageSink,
    val analytics: Analytics,
    private val buildConfig: BuildSettings,
    private val faceDetectionGpuHelper: PreferenceStore,
    mnnFaceDetector: MnnFaceDetector,
    val premiumHandler: PremiumStatus,
    private val userGenderProvider: UserGenderProvider,
    private val userAgeProvider: PreferenceStore,
    private val userPhotosProvider: UserPhotosProvider,
    val onboardingAgeQuestionAbTestProvider: AgeQuestionVariantResolver,
    val firebaseRemoteConfigInitializeListener: RemoteConfigInitializeListener,
    private val appReviewManager: AppReviewManager,
    private val hideRateUsScreenRemoteValueProvider: NsfwWordsProvider,
    private val showDetailedPurchaseBottomInfoRemoteValueProvider: NsfwWordsProvider,
    private val walkthroughQuestionsProvider: Dispatcher,
    private val walkthroughBackgroundImageProvider: ResultDispatcher,
    private val walkthroughPagesProvider: Dispatcher,
    walkthroughReviewsProvider: CrashReporter,
    val onboardingTypeProvider: OnboardingManager,
) : ViewModel() {

    /**
     * Read once at construction, so a later saveGender changes neither this value nor the gender
     * property that init sets.
     */
    private val gender = userGenderProvider.currentGender().value
    /**
     * Maps the stored "AGE" string to its AgeGroup and back to that group's value. A missing key,
     * or a string that matches no entry's value, becomes AgeGroup.UNKNOWN's value. Like gender, it
     * is fixed at construction.
     */
    private val age: String = run {
        val value = userAgeProvider.preferences.getString("AGE", null)
        val ageGroup = if (value != null) {
            AgeGroup.entries.firstOrNull { it.value == value } ?: AgeGroup.UNKNOWN
        } else {
            AgeGroup.UNKNOWN
        }
        ageGroup.value
    }
    private val _isGenerationAllowed = MutableStateFlow(false)
    val isGenerationAllowed = _isGenerationAllowed.asStateFlow()
    private val _questionOption = MutableStateFlow("baseline")
    val questionOption = _questionOption.asStateFlow()
    private val _questions = MutableStateFlow(emptyList<QuestionModel>())
    val questions = _questions.asStateFlow()

    /** The walkthrough pages, set by SuspendBlock kind 10. */
    val pages = MutableStateFlow(emptyList<PageModel>())

    /** The age question's variant name, whether the age page shows, and whether the welcome video was shown. */
    val ageQuestionVariant = MutableStateFlow<String?>(null)
    val showAgeQuestion = MutableStateFlow(false)
    val welcomeVideoShown = MutableStateFlow(false)

    val photosFirst = userPhotosProvider.firstPhotos
    val photosSecond = userPhotosProvider.secondPhotos

    /** The user's newest photo, which the pager's first page shows (null: the welcome video). */
    val photoUri = mutableStateOf<Uri?>(null)

    /** The pager's gender and purpose questions, built once the pages are loaded (the remote config is ready). */
    private val questionModels = mutableStateMapOf<DetectionType, QuestionModel>()

    /**
     * prepare() runs first so that openStore can later launch the review. The analytics properties
     * use the values captured above.
     */
    init {
        appReviewManager.prepare()
        analytics.setProperty(gender, "gender")
        analytics.setProperty(age, "age")
        // Passes viewModelScope and a SuspendBlock of kind 10, bound to this view model, to b0_2.w
        // with the remaining arguments as they stand.
        b0_2.w(
            viewModelScope,
            null,
            null,
            SuspendBlock(
                10,
                this,
                null,
            ),
            3,
        )
        // Keeps photoUri at the first element of each emitted list; an empty list sets it back to
        // null.
        viewModelScope.launch { photosFirst.collect { photoUri.value = it.firstOrNull() } }
        viewModelScope.launch {
            // The flow starts with an empty list, which is skipped. Each later non-empty emission
            // rebuilds both questions and replaces their map entries, so the purpose options can
            // be reshuffled each time.
            pages.collect { list ->
                if (list.isNotEmpty()) {
                    for (type in listOf(DetectionType.GENDER, DetectionType.PURPOSE)) questionModels[type] = buildQuestion(context, type)
                }
            }
        }
    }

    /** The pager's fifth page (index 4): the gender question, with the stored answer ([fourthPageExtra]). */
    val fourthPageModel: QuestionModel? get() = questionModels[DetectionType.GENDER]
    /**
     * Read from preferences on every access, so it reflects saveGender at once; it is null until a
     * gender is saved.
     */
    val fourthPageExtra: String? get() = userGenderProvider.preferences.getString("GENDER", null)

    /** The pager's last page: the purpose question. */
    val fifthPageModel: QuestionModel? get() = questionModels[DetectionType.PURPOSE]

    /** The rating screen's store prompt (ScreenNavEntry kind 2): the store's in-app review, asked for while it is true. */
    val isRatingDialogVisible: MutableState<Boolean> = mutableStateOf(false)

    /** The rating screen was shown: the store's review prompt follows. */
    fun onRatingShown() {
        isRatingDialogVisible.value = true
    }

    /** Shows the store's in-app review ([appReviewManager], readied at start) from the screen's activity. */
    fun openStore(context: Context) {
        // deviceactions.findActivity gets the activity from the given context, and the lambda
        // clears isRatingDialogVisible whenever launch calls it.
        appReviewManager.launch(deviceactions.findActivity(context)) { isRatingDialogVisible.value = false }
    }

    /** The rating is done: the reviews page. */
    fun finishRating(directions: Bc_2) {
        isRatingDialogVisible.value = false
        directions.openReviews()
    }

    /** The walkthrough's pages were all seen. */
    fun onFinished() {
        walkthroughPreferences.isWalkthroughShown = true
    }

    /**
     * The walkthrough is done: logs active_new_user, stores the day the rate-us screen was last offered, then opens
     * rate-us unless the remote value "android_hide_rate_us_screen" hides it, else the photo-access rationale.
     */
    fun finishWalkThrough(directions: Bc_2) {
        // Marks the walkthrough shown before logging or navigating, so the flag is set whichever
        // page opens next.
        onFinished()
        // If the package info can't be read the install time is -1, logged as "0".
        val installTime = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime }
            .getOrDefault(-1L)
        // Times are sent as strings of whole seconds by integer division, for example 5,500 ms
        // becomes "5".
        analytics.logEvent(
            "active_new_user",
            mapOf(
                "welcome_time" to (Instant.now().toEpochMilli() / 1000L).toString(),
                "system_install_time" to (installTime / 1000L).toString(),
                "version_code" to 1174,
            ),
        )
        // LocalDate.toString gives an ISO year-month-day string. The write uses apply, so it
        // completes in the background and navigation does not wait for it.
        walkthroughPreferences.preferences.edit().putString(RATE_US_DIALOG_LAST_SHOWN_DATE, LocalDate.now().toString()).apply()
        if (!hideRateUsScreenRemoteValueProvider.remoteConfig.getBoolean("android_hide_rate_us_screen")) {
            directions.openRateUs()
        } else {
            directions.openPermissionRationale()
        }
    }

    /** The walkthrough's pages may detect faces: the app's detector (MnnFaceDetector) loads its model on first use, so nothing is readied ahead. */
    fun initFaceDetectionGpuHelper() = Unit

    /**
     * Stores the raw value without checking it against AgeGroup. A value that no entry matches
     * reads back as UNKNOWN in the age field of a later view model, while the analytics property
     * gets the raw value at once.
     */
    fun saveAge(value: String) {
        analytics.setProperty(value, "age")
        val editor = userAgeProvider.preferences.edit()
        editor.putString("AGE", value)
        editor.apply()
    }

    /**
     * Writes analytics, then preferences, then genderFlow. A value that UserGender.fromValue does
     * not recognise is stored as given but published to genderFlow as UserGender.OTHER.
     */
    fun saveGender(value: String) {
        analytics.setProperty(value, "gender")
        val editor = userGenderProvider.preferences.edit()
        editor.putString("GENDER", value)
        editor.apply()
        userGenderProvider.genderFlow.value = UserGender.fromValue(value) ?: UserGender.OTHER
    }

    /**
     * Branches on the DetectionType's ordinal, so reordering that enum's constants changes which
     * question each type gets, and an ordinal above 3 throws NoWhenBranchMatchedException. Each
     * call builds fresh option lists. Branch 2 reads walkthroughQuestionsProvider's secondary and
     * branch 3 its primary.
     */
    fun buildQuestion(context: Context, questionType: DetectionType): QuestionModel {
        val questionsProvider = walkthroughQuestionsProvider
        return when (questionType.ordinal) {
            0 -> {
                // One text option for each UserGender entry, in declaration order. The label joins
                // the prefix and name strings with two spaces, and the option value is the entry's
                // value.
                val options = UserGender.entries.map { item ->
                    OptionWithText(
                        "${context.getString(item.prefixRes)}  ${context.getString(item.nameRes)}",
                        item.value,
                    )
                }
                // Preselects the option whose value is "other"; if no entry has that value, there
                // is no default.
                QuestionModel(
                    R.string.walkthrough_question_gender,
                    options,
                    options.firstOrNull { it.value == "other" },
                )
            }

            1 -> {
                val options = listOf(
                    OptionWithEmoji(
                        "\ud83e\uddd1\u200d\ud83c\udf93",
                        R.string.walkthrough_question_age_tag_teen,
                        R.string.walkthrough_question_age_option_under_18,
                        "under_18",
                    ),
                    OptionWithEmoji(
                        "\u270c\ufe0f",
                        R.string.walkthrough_question_age_tag_young_adult,
                        R.string.walkthrough_question_age_option_18_24,
                        "18_24",
                    ),
                    OptionWithEmoji(
                        "\ud83d\udcbc",
                        R.string.walkthrough_question_age_tag_adult,
                        R.string.walkthrough_question_age_option_25_34,
                        "25_34",
                    ),
                    OptionWithEmoji(
                        "\ud83c\udfe1",
                        R.string.walkthrough_question_age_tag_experienced,
                        R.string.walkthrough_question_age_option_35_54,
                        "35_54",
                    ),
                    OptionWithEmoji(
                        "\ud83c\udf3f",
                        R.string.walkthrough_question_age_tag_seasoned,
                        R.string.walkthrough_question_age_option_55_plus,
                        "55_plus",
                    ),
                )
                // The default is an OptionWithText with value "unknown", which is not among the
                // five listed option values.
                QuestionModel(R.string.walkthrough_question_age, options, OptionWithText("", "unknown"))
            }

            2 -> {
                val options = listOf(
                    OptionWithTextImage(
                        R.string.walkthrough_tag_restore,
                        R.drawable.walkthrough_item_restore,
                        R.string.walkthrough_question_reason_option_restore_old_photos,
                        "restore_old_photos",
                    ),
                    OptionWithTextImage(
                        R.string.walkthrough_tag_enhance,
                        R.drawable.walkthrough_item_enhance,
                        R.string.walkthrough_question_reason_option_enhance_photos,
                        "enhance_my_photos",
                    ),
                    OptionWithTextImage(
                        R.string.walkthrough_tag_colorize,
                        R.drawable.walkthrough_item_colorize,
                        R.string.walkthrough_question_reason_option_colorize,
                        "colorize_b_w_images",
                    ),
                    OptionWithTextImage(
                        R.string.walkthrough_tag_ai_avatars,
                        R.drawable.walkthrough_item_ai_avatars,
                        R.string.walkthrough_question_reason_option_ai_avatars,
                        "ai_headshots",
                    ),
                )
                // The options are shuffled only when the secondary provider's variant is exactly
                // "VARIANT"; any other variant keeps the order restore, enhance, colorize, AI
                // avatars. The cast throws ClassCastException if secondary is not a
                // VariantProvider.
                val orderedOptions =
                    if ((questionsProvider.secondary as VariantProvider).variant() == "VARIANT") options.shuffled() else options
                QuestionModel(R.string.walkthrough_question_reason, orderedOptions, null)
            }

            3 -> {
                // Only UserGender.MALE selects the male images; any other result selects the
                // female set.
                val isMale = (questionsProvider.primary as UserGenderProvider).currentGender() == UserGender.MALE
                val options = listOf(
                    OptionWithTextImage(
                        null,
                        if (isMale) R.drawable.vibe_realistic_professional_male else R.drawable.vibe_realistic_professional_female,
                        R.string.walkthrough_question_vibe_option_realistic_professional,
                        "realistic_professional",
                    ),
                    OptionWithTextImage(
                        null,
                        if (isMale) R.drawable.vibe_trendy_fun_male else R.drawable.vibe_trendy_fun_female,
                        R.string.walkthrough_question_vibe_option_trendy_fun,
                        "trendy_fun",
                    ),
                    OptionWithTextImage(
                        null,
                        if (isMale) R.drawable.vibe_artistic_retro_male else R.drawable.vibe_artistic_retro_female,
                        R.string.walkthrough_question_vibe_option_artistic_retro,
                        "artistic_retro",
                    ),
                    OptionWithTextImage(
                        null,
                        if (isMale) R.drawable.vibe_fantasy_magic_male else R.drawable.vibe_fantasy_magic_female,
                        R.string.walkthrough_question_vibe_option_fantasy_magic,
                        "fantasy_magic",
                    ),
                )
                // The vibe options have no tag and no preselected answer.
                QuestionModel(R.string.walkthrough_question_vibe, options, null)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** The walkthrough's preferences as SwitchedFunction's kind 19 names them: the store of the day rate-us was last offered. */
    val preferences = RateUsPreferences(RateUsPreferences.Store(walkthroughPreferences.preferences))

    /** The remote value "android_hide_rate_us_screen" as SwitchedFunction's kind 19 reads it. */
    val hideRateUsValue = RemoteFlag(RemoteFlag.Config(hideRateUsScreenRemoteValueProvider.remoteConfig))

    /** The in-app review that the rate-us page starts before the walkthrough goes on (BackgroundTask kind 23). */
    val flow: AppReviewManager get() = appReviewManager
}
