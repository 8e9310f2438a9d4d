package app.walkthrough

import analytics2.AnalyticsLog
import android.content.pm.PackageManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import component.AppComponents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import tap.photo.boost.restoration.MainActivity

/**
 * The first launch's walkthrough as MainActivity shows it: the first commit's ScreenNavEntry kind 3 pager, its pages
 * TutorialPagerContent; then rate-us, the reviews and photo access.
 */
@RunWith(AndroidJUnit4::class)
class WalkthroughPagerTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** The index of the node with [text] that is on screen (the pager keeps the page it left composed beside it). */
    private fun shown(text: String): Int {
        var index = -1
        compose.waitUntil(5_000) {
            index = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().indexOfFirst { it.positionInRoot.x >= 0f }
            index >= 0
        }
        return index
    }

    private fun tap(text: String) {
        compose.onAllNodes(hasText(text))[shown(text)].performClick()
        compose.waitForIdle()
    }

    @Test
    fun theAnswersAreKeptThenRateUsReviewsAndPhotoAccessFollow() {
        val component = AppComponents.of(compose.activity)
        val onboarding = component.onboarding
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Photo enhancement in one tap")).fetchSemanticsNodes().isNotEmpty() }
        tap("Continue")
        shown("ENHANCE")
        tap("Continue")
        shown("COLORIZE")
        tap("Continue")
        shown("UPSCALE")
        tap("Continue")
        tap("👨  Male")
        tap("Enhance my photos")

        assertEquals("male", onboarding.preferences.getString("GENDER", null))
        val analytics = onboarding.analytics as AnalyticsLog
        assertEquals("enhance_my_photos", analytics.userProperties["purpose"])
        assertTrue(analytics.events.any { it.first == "active_new_user" })
        assertFalse(component.showWalkthroughProvider.shouldShowWalkthrough())

        tap("Enjoying the app?")
        tap("Continue")
        tap("My old photos look new")
        tap("Continue")
        tap("Allow access")
        val activity = shadowOf(compose.activity)
        val request = activity.lastRequestedPermission
        compose.activity.onRequestPermissionsResult(
            request.requestCode,
            request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED },
        )
        // A denial closes the rationale (ScreenNavEntry kind 7): home, as the first session after the walkthrough (its Me tooltip).
        shown("Your AI photos and videos are here")
        assertTrue(analytics.events.any { it.first == "photos_permission_denied" })
    }
}
