package navgraph.ai

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import app.navigation.appGraphs
import app.navigation.registerComposeActivity
import app.wellevex.CustomCreateEffect
import java.io.File
import java.time.Duration
import navcommand.NavigateCommand
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import servicetype.TransformationServiceType
import standin.backend.BackendServer
import standin.backend.BackendStandIn
import standin.backend.VideoOps
import tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService
import tap.photo.boost.restoration.run.GalleryProvider

/**
 * AI video from a photo as the app joins it: home's side of the generator starts the image-to-video run,
 * the foreground service makes it on the back-end stand-in, MivoViaDestination plays and saves it; another video
 * costs boosts: without them the boost gate opens the balance error, with them home starts it again.
 */
@RunWith(AndroidJUnit4::class)
class MivoViaGraphsTest {
    private val registerActivity = registerComposeActivity()
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var navController: NavHostController

    @Test
    fun aPromptAndAPhotoBecomeAnAiVideoThatPlaysAndRegeneratingNeedsBoosts() {
        val photo = Uri.fromFile(File(app.cacheDir, "portrait.png").also { file ->
            file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 90)) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        })
        @Suppress("UNCHECKED_CAST")
        val component = (app as dagger.hilt.internal.GeneratedComponentManager<Any>).generatedComponent() as AppComponent
        composeRule.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "start") {
                composable("start") { CustomCreateEffect(it.savedStateHandle, navController, "home_screen") }
                appGraphs(navController, component)
            }
        }
        // What the generator hands home for a video (AiGenerationDirections.finishWithGeneration).
        composeRule.runOnUiThread {
            navController.currentBackStackEntry!!.savedStateHandle.apply {
                set("image_uri_from_ai_generation", photo)
                set("generation_type_from_ai_generation", "VIDEO")
                set("boost_cost_from_ai_generation", 4)
                set("custom_prompt_from_ai_generation", "waves at dusk")
            }
        }
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Creating your AI video…").assertExists()
        val intent = shadowOf(app).nextStartedService
        val id = intent.getStringExtra(TransformationForegroundService.EXTRA_TRANSFORMATION_ID)!!
        val request = TransformationForegroundService.pendingStartRequests[id]!!.request
        assertEquals(TransformationServiceType.AI_VIDEO, request.serviceType)
        assertEquals("waves at dusk", request.customPrompt)
        assertEquals(4, request.presetBoostCost)

        val server = BackendServer(0)
        System.setProperty(BackendStandIn.URL_PROPERTY, server.url)
        try {
            Robolectric.buildService(TransformationForegroundService::class.java, intent).create().startCommand(0, 1)
            composeRule.waitUntil(90_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                navController.currentDestination?.route == MIVOVIA_ROUTE
            }
        } finally {
            server.stop()
            System.clearProperty(BackendStandIn.URL_PROPERTY)
        }
        composeRule.onNodeWithText("Your AI video is ready").assertExists()
        assertEquals(0, composeRule.onAllNodesWithText("Creating your AI video…").fetchSemanticsNodes().size)
        val arguments = navController.currentBackStackEntry!!.savedStateHandle
        assertEquals(id, arguments.get<String>("transformationId"))
        assertEquals("waves at dusk", arguments.get<String>("prompt"))
        // The stand-in's video of the photo: its frames have the photo's size.
        assertEquals(64 to 48, VideoOps.frameSize(File(Uri.parse(arguments.get<String>("videoUri")).path!!)))

        // Save puts it into the device's videos (the gallery stand-in).
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media").open(File(app.cacheDir, "gallery"))
        composeRule.onNodeWithText("Save").performScrollTo().performClick()
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("Saved to your photos").fetchSemanticsNodes().isNotEmpty() }
        app.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { assertEquals(1, it.count) }

        // The balance is 0: another video (4 boosts) opens the boost balance error, and the screen stays.
        composeRule.onNodeWithText("Regenerate").performScrollTo().performClick()
        composeRule.waitForIdle()
        val command = component.navigator.commands.tryReceive().getOrNull() as NavigateCommand
        assertEquals(true, command.destination.startsWith("BoostBalanceErrorDestination/4/ai_video/"))
        assertEquals(MIVOVIA_ROUTE, navController.currentDestination?.route)

        // With 4 boosts it goes back home, which makes another video of the saved run as a regeneration.
        component.boostBalanceManager.requestBoost(4)
        composeRule.onNodeWithText("Regenerate").performScrollTo().performClick()
        composeRule.waitForIdle()
        assertEquals("start", navController.currentDestination?.route)
        composeRule.onNodeWithText("Creating your AI video…").assertExists()
        val again = shadowOf(app).nextStartedService.getStringExtra(TransformationForegroundService.EXTRA_TRANSFORMATION_ID)!!
        val regeneration = TransformationForegroundService.pendingStartRequests.remove(again)!!.request
        assertEquals(true, regeneration.isRegeneration)
        assertEquals("waves at dusk", regeneration.customPrompt)
        assertEquals(4, regeneration.presetBoostCost)
    }
}
