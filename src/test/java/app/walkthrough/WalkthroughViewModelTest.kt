package app.walkthrough

import analytics2.AnalyticsLog
import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewmodel.CreationExtras
import app.navigation4.NavDestinationSender
import app.reviews.RATE_US_DIALOG_LAST_SHOWN_DATE
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import gender.UserGender
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import questionnaire.DetectionType
import questionnaire.OptionModelWithTextImage
import questionnaire.QuestionPage
import tap.photo.boost.restoration.R

@RunWith(AndroidJUnit4::class)
class WalkthroughViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val analytics = AnalyticsLog()
    private val component = OnboardingComponent(app, analytics)

    private fun viewModel(): WalkthroughViewModel =
        component.walkthroughViewModelFactory().create(WalkthroughViewModel::class.java, CreationExtras.Empty)

    @Test
    fun storedAgeIsReportedOnlyAsAKnownAgeGroup() {
        component.preferences.edit().putString("AGE", "18_24").commit()
        viewModel()
        assertEquals("18_24", analytics.userProperties["age"])

        component.preferences.edit().putString("AGE", "forty").commit()
        viewModel()
        assertEquals("unknown", analytics.userProperties["age"])
    }

    @Test
    fun unknownGenderIsStoredAsGivenButPublishedAsOther() {
        val viewModel = viewModel()
        viewModel.saveGender("male")
        assertEquals(UserGender.MALE, component.userGenderProvider.currentGender())
        viewModel.saveGender("robot")
        assertEquals("robot", component.preferences.getString("GENDER", null))
        assertEquals(UserGender.OTHER, component.userGenderProvider.currentGender())
    }

    @Test
    fun vibeImagesFollowTheGenderAndGenderDefaultsToOther() {
        val viewModel = viewModel()
        assertEquals("other", viewModel.buildQuestion(app, DetectionType.GENDER).defaultOption?.value)
        viewModel.saveGender("male")
        val male = viewModel.buildQuestion(app, DetectionType.VIBE).options.first() as OptionModelWithTextImage
        assertEquals(R.drawable.vibe_realistic_professional_male, male.iconRes)
        viewModel.saveGender("female")
        val female = viewModel.buildQuestion(app, DetectionType.VIBE).options.first() as OptionModelWithTextImage
        assertEquals(R.drawable.vibe_realistic_professional_female, female.iconRes)
    }

    @Test
    fun ageQuestionIsAskedOnlyInItsVariantGroup() {
        component.remoteConfigInitializeListener.startWaitingInitialization()
        component.remoteConfig.setActiveValue("onboarding_age_question_variant_v2", "BASELINE")
        val baseline = viewModel()
        shadowOf(Looper.getMainLooper()).idle()
        val questions = baseline.pages.value.filterIsInstance<QuestionPage>().map { it.questionType }
        assertEquals(listOf(DetectionType.GENDER, DetectionType.PURPOSE), questions)
        assertEquals("baseline", analytics.userProperties["onboarding_age_ab_variant"])
    }
    @Test
    fun theWalkthroughsEndOpensRateUsUnlessTheRemoteValueHidesItThenPhotoAccess() {
        val navigator = NavDestinationSender()
        val directions = com.google.android.gms.internal.ads.Bc_2(navigator)
        viewModel().finishWalkThrough(directions)
        assertEquals("RateUsScreenDestination", (navigator.channel.tryReceive().getOrNull() as app.navigation5.NavRequest).destination)
        assertEquals(true, component.walkthroughPreferences.isWalkthroughShown)
        assertEquals(true, component.preferences.contains(RATE_US_DIALOG_LAST_SHOWN_DATE))

        component.remoteConfig.setActiveValue("android_hide_rate_us_screen", "true")
        try {
            viewModel().finishWalkThrough(directions)
        } finally {
            component.remoteConfig.setActiveValue("android_hide_rate_us_screen", "false")
        }
        assertEquals(
            "PhotosPermissionRationaleDestination?isComingFromWalkThrough=true",
            (navigator.channel.tryReceive().getOrNull() as app.navigation5.NavRequest).destination,
        )
    }
}
