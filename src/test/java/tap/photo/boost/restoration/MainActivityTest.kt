package tap.photo.boost.restoration

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import component.AppComponents

/** The app starts: MainActivity from the launcher shows the first screen StartupNavigation picks. */
@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun firstLaunchShowsTheWalkthroughsFirstPage() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) {
                compose.onAllNodes(hasText("Photo enhancement in one tap")).fetchSemanticsNodes().isNotEmpty()
            }
            scenario.onActivity { assertEquals("WalkThroughGraph", it.mainViewModel.startRoute.value) }
        }
    }

    @Test
    fun anImageSharedIntoTheAppOpensTheEnhanceDialog() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        AppComponents.of(app).onboarding.walkthroughPreferences.isWalkthroughShown = true
        val share = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/7"))
        ActivityScenario.launch<MainActivity>(share).use {
            compose.waitUntil(10_000) {
                compose.onAllNodes(hasText(app.getString(R.string.enhance_dialog_title))).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }

    @Test
    fun anImageSharedWhileThePaywallShowsIsRefused() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        AppComponents.of(app).onboarding.walkthroughPreferences.isWalkthroughShown = true
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A free user's start shows the paywall.
        compose.waitUntil(10_000) { controller.get().mainViewModel.startRoute.value != null }
        compose.waitForIdle()
        // The nav host's new-intent listener (ScreenActionHandler kind 0) hands the intent with the current entry to
        // IntentRouter, which refuses an import over the paywall.
        controller.newIntent(
            Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/7")),
        )
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast() == app.getString(R.string.premium_import_not_available)
        }
        controller.pause().stop().destroy()
    }
}
