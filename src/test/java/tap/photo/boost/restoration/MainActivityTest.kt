package tap.photo.boost.restoration

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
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
}
