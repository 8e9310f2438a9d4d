package navgraph.ai

import app.destinations.AppDestination
import app.purchase.nav.appHostGraphs
import app.purchase.nav.rememberAppNavController
import androidx.navigation.compose.composable
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.editor.ToolHostActivity
import app.purchase.nav.registerHostActivity
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import app.home.AppNavHost
import app.home.HOME_SCREEN_ROUTE
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import android.content.Intent
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.runBlocking
import tap.photo.boost.restoration.common.billing.web_purchase.model.EvmeZaUserStatus
import org.junit.After
import org.junit.Rule
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
 * AI video from a photo as the app joins it (on the app's nav host, MivoViaGraph registered by the component): home (the first
 * commit's HomeScreen) takes the generator's result and starts the image-to-video run,
 * the foreground service makes it on the back-end stand-in, and the tree's MivoViaNavEntry plays it: Save is
 * behind the paid gate (a free user gets the premium sheet and the paywall), Share hands it on, and the
 * edit-prompt sheet sends a new prompt home, which makes another video of the run with it.
 */
@RunWith(AndroidJUnit4::class)
class MivoViaGraphsTest {
    // The paywall the premium sheet opens resolves its view models as MainActivity's entries do (hiltViewModel()).
    private val registerActivity = registerHostActivity()
    private val composeRule = createAndroidComposeRule<ToolHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var navController: NavHostController

    // The remote values are one instance for the whole run: the forbidden words set here go again. FileProvider
    // keeps the roots of the first data dir it served in a static cache; each test has its own data dir.
    @After
    fun clearRunWideState() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("nsfw_words" to ""))
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun aPromptAndAPhotoBecomeAnAiVideoThatPlaysSavesSharesAndRegeneratesWithANewPrompt() {
        val photo = Uri.fromFile(File(app.cacheDir, "portrait.png").also { file ->
            file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 90)) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        })
        @Suppress("UNCHECKED_CAST")
        val component = (app as dagger.hilt.internal.GeneratedComponentManager<Any>).generatedComponent() as AppComponent
        component.firebaseRemoteConfig.setDefaultsAsync(mapOf("nsfw_words" to "gore,blood"))
        val server = BackendServer(0)
        System.setProperty(BackendStandIn.URL_PROPERTY, server.url)
        try {
            // Home on the app's nav host: the first commit's HomeScreen takes the generator's result and follows the run.
            composeRule.setContent {
                navController = rememberAppNavController()
                AppNavHost(navController, component)
            }
            composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("Face").fetchSemanticsNodes().isNotEmpty() }
            // What the generator hands home for a video (AiGenerationDirections.finishWithGeneration).
            composeRule.runOnUiThread {
                navController.currentBackStackEntry!!.savedStateHandle.apply {
                    set("image_uri_from_ai_generation", photo.toString())
                    set("generation_type_from_ai_generation", "VIDEO")
                    set("boost_cost_from_ai_generation", 4)
                    set("custom_prompt_from_ai_generation", "waves at dusk")
                }
            }
            composeRule.waitUntil(10_000) { shadowOf(app).peekNextStartedService() != null }
            val intent = shadowOf(app).nextStartedService
            val id = intent.getStringExtra(TransformationForegroundService.EXTRA_TRANSFORMATION_ID)!!
            val request = TransformationForegroundService.pendingStartRequests[id]!!.request
            assertEquals(TransformationServiceType.AI_VIDEO, request.serviceType)
            assertEquals("waves at dusk", request.customPrompt)
            assertEquals(4, request.presetBoostCost)
            // Made by the foreground service; home's banner follows the run (the first commit's MivoViaBannerContent).
            Robolectric.buildService(TransformationForegroundService::class.java, intent).create().startCommand(0, 1)
            composeRule.waitUntil(10_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                composeRule.onAllNodesWithText("Creating your AI video…").fetchSemanticsNodes().isNotEmpty() ||
                    composeRule.onAllNodesWithText("Play").fetchSemanticsNodes().isNotEmpty()
            }
            composeRule.waitUntil(90_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                composeRule.onAllNodesWithText("Play").fetchSemanticsNodes().isNotEmpty()
            }
            composeRule.onNodeWithText("Play").performClick()
            composeRule.waitForIdle()
        } finally {
            server.stop()
            System.clearProperty(BackendStandIn.URL_PROPERTY)
        }
        assertEquals(AppDestination(28).route(), navController.currentDestination?.route)
        composeRule.onNodeWithText("Your AI video is ready").assertExists()
        val arguments = navController.currentBackStackEntry!!.savedStateHandle
        assertEquals("waves at dusk", arguments.get<String>("prompt"))
        // The stand-in's video of the photo: its frames have the photo's size.
        assertEquals(64 to 48, VideoOps.frameSize(File(Uri.parse(arguments.get<String>("videoUri")).path!!)))

        // The tree's result screen (MivoViaNavEntry kind 0; its body is SharedUtils.VideoPreview, called as d_2.c). A free user's Save opens the premium sheet; going
        // Premium there opens the paywall from "video_result_screen".
        composeRule.onNodeWithText("Save · PRO").performClick()
        composeRule.onNodeWithText("A Premium feature").assertExists()
        composeRule.onNodeWithText("Go Premium").performClick()
        composeRule.waitForIdle()
        assertEquals("video_result_screen", navController.currentBackStackEntry!!.arguments?.getString("source_location") ?: navController.currentDestination?.route)
        composeRule.runOnUiThread { navController.popBackStack() }
        composeRule.waitForIdle()
        // A free user's edit-prompt sheet is locked; its Unlock opens the paywall from "video_result_screen" too.
        composeRule.onNodeWithText("Regenerate").performClick()
        composeRule.onNodeWithText("Describe what happens in the video").assertIsNotEnabled()
        composeRule.onNodeWithText("Unlock with Premium").performClick()
        composeRule.waitForIdle()
        assertEquals("video_result_screen", navController.currentBackStackEntry!!.arguments?.getString("source_location") ?: navController.currentDestination?.route)
        composeRule.runOnUiThread { navController.popBackStack() }
        composeRule.waitForIdle()

        // Behind the paid gate (the test's own web premium): Save puts it into the device's videos (the gallery stand-in).
        runBlocking { component.telteRelStore.setTelteRel("web-user", EvmeZaUserStatus(true, "yearly", null, null), emitRefresh = false) }
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("Save").fetchSemanticsNodes().isNotEmpty() }
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media").open(File(app.cacheDir, "gallery"))
        composeRule.onNodeWithText("Save").performClick()
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("Saved to your photos").fetchSemanticsNodes().isNotEmpty() }
        app.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { assertEquals(1, it.count) }

        // Share hands the video to a chooser.
        composeRule.onNodeWithText("Share").performScrollTo().performClick()
        val send = shadowOf(composeRule.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/*", send.type)

        // Regenerate opens the edit-prompt sheet; a new prompt goes home with the run's id (forbidden words
        // taken out), which makes another video of the saved run with that prompt.
        composeRule.onAllNodesWithText("Regenerate")[0].performClick()
        composeRule.onNodeWithText("Edit prompt").assertExists()
        composeRule.onNodeWithText("Describe what happens in the video").performTextInput("rain at  Gore night")
        composeRule.onAllNodesWithText("Regenerate")[1].performClick()
        // The prompt holds a forbidden word (remote value nsfw_words): the regenerate dialog asks first.
        composeRule.onNodeWithText("Regenerate?").assertExists()
        composeRule.onAllNodesWithText("Regenerate").onLast().performClick()
        composeRule.waitForIdle()
        assertEquals(HOME_SCREEN_ROUTE, navController.currentDestination?.route)
        // Home starts it once its interstitial is over (NavigationResultEffect kind 2).
        composeRule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            shadowOf(app).peekNextStartedService() != null
        }
        val again = shadowOf(app).nextStartedService.getStringExtra(TransformationForegroundService.EXTRA_TRANSFORMATION_ID)!!
        val regeneration = TransformationForegroundService.pendingStartRequests.remove(again)!!.request
        assertEquals("rain at night", regeneration.customPrompt)
        assertEquals(4, regeneration.presetBoostCost)
    }

    @Test
    fun aSavedVideoOpensInTheVideoPreviewWhichDropsItsReadyNotificationAndSavesIt() {
        val clip = File(app.cacheDir, "clip.mp4").also { VideoOps.placeholderClip("clip", it) }
        @Suppress("UNCHECKED_CAST")
        val component = (app as dagger.hilt.internal.GeneratedComponentManager<Any>).generatedComponent() as AppComponent
        // The "video ready" notification of the run (the service keeps its id by the run's id).
        val notifications = app.getSystemService(android.app.NotificationManager::class.java)!!
        notifications.createNotificationChannel(android.app.NotificationChannel("ready", "ready", android.app.NotificationManager.IMPORTANCE_DEFAULT))
        notifications.notify(7, androidx.core.app.NotificationCompat.Builder(app, "ready").setSmallIcon(android.R.drawable.ic_media_play).build())
        component.transformationNotificationManager.cache["run-7"] = "7"
        assertEquals(1, shadowOf(notifications).size())
        composeRule.setContent {
            navController = rememberAppNavController()
            androidx.navigation.compose.NavHost(navController, startDestination = "start") {
                composable("start") {}
                appHostGraphs(navController, component)
            }
        }
        composeRule.runOnUiThread {
            navController.navigate("VideoPreviewDestination?videoUri=" + Uri.encode(Uri.fromFile(clip).toString()) + "&transformationId=run-7&prompt=waves")
        }
        composeRule.waitForIdle()
        // The host's SharePreviewGraph holds it (AppDestination kind 15).
        assertEquals(AppDestination(15).route(), navController.currentDestination?.route)
        composeRule.onNodeWithText("waves").assertExists()
        assertEquals(0, shadowOf(notifications).size())
        assertEquals(false, component.transformationNotificationManager.cache.containsKey("run-7"))
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media").open(File(app.cacheDir, "gallery"))
        composeRule.onNodeWithText("Save").performScrollTo().performClick()
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("Saved to your photos").fetchSemanticsNodes().isNotEmpty() }
        app.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { assertEquals(1, it.count) }
    }
}
