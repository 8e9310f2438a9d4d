package app.mivovia

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import analytics2.AnalyticsLog
import app.di.AppComponent
import app.gallery.SaveViewModel
import app.mivovia.navargs.ArgumentsFromMivoVia
import app.mivovia.navargs.MivoViaDestinationNavArguments
import java.io.File
import app.navigation5.NavRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import androidx.activity.compose.setContent
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import tap.photo.boost.restoration.run.GalleryProvider
import androidx.activity.ComponentActivity
import app.navigation.registerComposeActivity
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The AI video result's clicks through the tree's MivoViaResultIntentHandler, over the app's collaborators
 * (the screens' analytics view model, the AI video generation's view model and its limits, the result entry).
 */
@RunWith(AndroidJUnit4::class)
class MivoViaResultIntentHandlerTest {
    @get:Rule
    val registerActivity = registerComposeActivity()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theResultSharesItsVideoAsksForTheSaveAndMakesAnotherVideoWithinTheFreeLimit() {
        @Suppress("UNCHECKED_CAST")
        val component = (app as dagger.hilt.internal.GeneratedComponentManager<Any>).generatedComponent() as AppComponent
        // The screen's context (an activity: the share sheet starts from it).
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val video = File(app.cacheDir, "ai_video.mp4").apply { writeText("mp4") }
        val controller = NavHostController(app)
        controller.setLifecycleOwner(activity)
        controller.setViewModelStore(activity.viewModelStore)
        controller.navigatorProvider.addNavigator(ComposeNavigator())
        controller.graph = controller.createGraph(startDestination = "home") {
            composable("home") {}
            composable("MivoViaDestination?transformationId={transformationId}&videoUri={videoUri}") {}
        }
        controller.navigate("MivoViaDestination?transformationId=job9&videoUri=" + Uri.encode(Uri.fromFile(video).toString()))
        val credits = mutableIntStateOf(0)
        val showPaywall = mutableStateOf(false)
        val promptLocked = mutableStateOf(false)
        val shareRequested = mutableStateOf(false)
        val navigator = component.mivoViaTransformViewModel(SavedStateHandle())
        val args = MivoViaDestinationNavArguments(controller.currentBackStackEntry!!)
        val saveViewModel = component.hiltViewModels.getValue(SaveViewModel::class.java)(SavedStateHandle()) as SaveViewModel
        val analytics = component.processingViewModel()
        val handler = MivoViaResultIntentHandler(
            analytics, navigator, activity, args, controller, credits, showPaywall, promptLocked, null,
            saveViewModel, shareRequested, component.mivoViaNavEntry, mutableStateOf(false), ArgumentsFromMivoVia(controller),
        )
        val events = (component.analytics as AnalyticsLog).events

        // Share hands the video to the share sheet as a content URI.
        handler(ShareClick)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/*", shared.type)
        @Suppress("DEPRECATION")
        assertEquals("content", shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
        // Save while the prompt is not locked asks for the save first.
        handler(SaveClick)
        assertTrue(shareRequested.value)
        // The save effects on that flag (the first commit's DialogCoroutine, "save_dialog", and SaveFlowCoroutine), with the
        // screen's save ad bound: below the plan, the rewarded ad first, the save once it is closed.
        DialogCoroutine(analytics, shareRequested, null).invoke(null, null)
        activity.setContent { component.saveAdManager.Bind(androidx.navigation.NavHostController(activity), "ads_save_start", "ads_save_dismiss", "ads_save_fail") }
        shadowOf(Looper.getMainLooper()).idle()
        // The device's videos, so that the save ends (written) within the test.
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media").open(File(app.cacheDir, "gallery"))
        SaveFlowCoroutine(navigator, component.saveAdManager, shareRequested, promptLocked, null, saveViewModel, args, null).invoke(null, null)
        assertFalse(shareRequested.value)
        val names = { events.map { it.first } }
        val deadline = System.currentTimeMillis() + 10_000
        val saved = { app.contentResolver.query(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count } }
        while (("save" !in names() || saved() < 1) && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(names().toString(), names().indexOf("ads_save_start") in 0 until names().indexOf("save"))
        // Back with no credits opens the paywall instead of leaving.
        handler(BackClick)
        assertTrue(showPaywall.value)
        assertEquals("MivoViaDestination?transformationId={transformationId}&videoUri={videoUri}", controller.currentDestination!!.route)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.toString(), events.any { it.first == "video_result_share" } && events.any { it.first == "video_result_save" } && events.any { it.first == "save_dialog" })

        // Try again: a free user's first video goes back to the screen below with the run to make again.
        handler(MivoViaViewModel)
        assertEquals("home", controller.currentDestination!!.route)
        assertEquals("job9", controller.currentBackStackEntry!!.savedStateHandle.get<String>("ArgumentsFromMivoVia_REGENERATE_TRANSFORMATION_ID"))
        // Once a video is made, the free limit's dialog opens instead.
        component.mivoViaUsageManager.incrementUsageCount()
        controller.navigate("MivoViaDestination?transformationId=job9&videoUri=x")
        handler(MivoViaViewModel)
        assertEquals("LimitErrorDestination/AI_VIDEO/FREE_LIMIT", (component.navigator.channel.tryReceive().getOrNull() as NavRequest).destination)
    }
}
