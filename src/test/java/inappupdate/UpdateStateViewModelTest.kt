package inappupdate

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.content.model.ContentStatus
import app.content.model.ContentType
import app.content.model.ServiceType
import app.di.AppComponent
import app.editor.ToolHostActivity
import app.home.AppNavHost
import app.purchase.nav.registerHostActivity
import app.purchase.nav.rememberAppNavController
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Home's upscale banners as the app's nav host joins them: the first commit's MivoViaBannerContent over UpdateStateViewModel. */
@RunWith(AndroidJUnit4::class)
class UpdateStateViewModelTest {
    private val composeRule = createAndroidComposeRule<ToolHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerHostActivity()).around(composeRule)

    @Suppress("UNCHECKED_CAST")
    private val component = (ApplicationProvider.getApplicationContext<Application>() as dagger.hilt.internal.GeneratedComponentManager<Any>)
        .generatedComponent() as AppComponent

    @Test
    fun anUpscaleThatFailsSinceHomeOpenedShowsTheFailedBannerWithRetry() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        composeRule.setContent { AppNavHost(rememberAppNavController(), component) }
        composeRule.onNodeWithText("Face").assertExists()
        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64)) }
        val id = runBlocking {
            component.savedContentRepository.saveContent(
                System.currentTimeMillis(), clip.path, null, null, null, ContentType.VIDEO, null, null,
                ServiceType.VIDEO_UPSCALE, "upscale-1", "request-1", null, null, 3, null, false,
            )
        }
        // It runs first, then fails: the banner turns from its progress to the failure.
        waitForText("Upscaling your video…")
        runBlocking { component.savedContentRepository.updateStatus(id, ContentStatus.Error) }
        waitForText("The video could not be upscaled")
        composeRule.onNodeWithText("Retry").assertExists()
        composeRule.onNodeWithText("Upscaling your video…").assertDoesNotExist()
    }

    private fun waitForText(text: String) = composeRule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        composeRule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }
}
