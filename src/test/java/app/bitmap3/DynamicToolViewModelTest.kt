package app.bitmap3

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import java.io.File
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendRule
import tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService

/** The dynamic tool (DynamicToolDestination) as the app's graph gives hiltViewModel() its view model, the back end's stand-in answering. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AndroidJUnit4::class)
class DynamicToolViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val component = AppComponent(context)
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server

    private fun photo(): Uri = Uri.fromFile(File(context.cacheDir, "portrait.png").also { file ->
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(90, 120, 200)) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    })

    /** The arguments of DynamicToolDestination as the route hands them on. */
    private fun arguments(model: String) = SavedStateHandle(
        mapOf(
            "image" to photo().toString(), "custom_prompt" to "a watercolor cat", "title" to "Custom Create", "eventName" to "custom_create",
            "model" to model, "sourceLocation" to "home_screen", "themeId" to 3L,
        ),
    )

    private fun viewModel(model: String) = component.hiltViewModels.getValue(ImageSaveViewModel::class.java)(arguments(model)) as ImageSaveViewModel

    /** Runs the transformation service the manager starts, over the test's graph, until [condition] holds. */
    private fun runUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        var serviceStarted = false
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val service: Intent? = shadowOf(context as android.app.Application).nextStartedService
            if (service != null && !serviceStarted) {
                serviceStarted = true
                Robolectric.buildService(TransformationForegroundService::class.java, service).create().get().apply {
                    transformationManager = component.transformationManager
                    transformationRepositoryFactory = component.transformationRepositoryFactory
                }.onStartCommand(service, 0, 1)
            }
            Thread.sleep(50)
        }
    }

    @Test
    fun theToolRunsItsModelOnThePhotoWithThePromptAndShowsTheServersResult() {
        val viewModel = viewModel("kontext")
        runUntil { viewModel.result.value != null }
        val job = server.transformations.startedJobs.single()
        assertEquals("a watercolor cat", job.args["prompt"])
        assertEquals(null, viewModel.error.value)
    }

    @Test
    fun twoRunsObservedAtOnceEachGetTheirOwnSteps() {
        val manager = component.transformationManager
        val seen = mutableListOf<String>()
        val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined)
        listOf("run-b", "run-a").forEach { id -> scope.launch { manager.observeTransformation(id).collect { seen += "$id:${it.transformationId}" } } }
        manager.emitEvent(app.transform.LoadingStarted("run-a", 1000))
        manager.emitEvent(app.transform.LoadingStarted("run-b", 1000))
        scope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
        assertEquals(listOf("run-a:run-a", "run-b:run-b"), seen)
    }

    @Test
    fun aFailedRunLogsItsReasonAndOpensTheRetryDialog() {
        val handle = arguments("kontext").apply { set("image", Uri.fromFile(File(context.cacheDir, "missing.png")).toString()) }
        val viewModel = component.hiltViewModels.getValue(ImageSaveViewModel::class.java)(handle) as ImageSaveViewModel
        val events = mutableListOf<Any>()
        viewModel.viewModelScope.launch { viewModel.events.collect { events += it } }
        runUntil { viewModel.error.value != null && events.contains(app.loader.ProgressVisible) }
        val failed = (component.analytics as analytics2.AnalyticsLog).events.last { it.first == "ai_image_save_failed" }.second!!
        assertEquals(viewModel.error.value!!.message ?: "", failed["reason"])
        val command = component.navigator.channel.tryReceive().getOrNull() as app.navigation5.NavRequest
        assertTrue(command.destination, command.destination.startsWith("RetryDestination"))
    }

    @Test
    fun regenerateChecksTheBoostCostBeforeTheToolRunsAgain() {
        val handle = arguments("kontext").apply { set("presetBoostCost", 5) }
        val viewModel = component.hiltViewModels.getValue(ImageSaveViewModel::class.java)(handle) as ImageSaveViewModel
        runUntil { viewModel.result.value != null }
        // A free user has no boosts: the first commit's regenerate opens the balance error with the tool's names.
        app.toolactions.ToolArgumentsAction(viewModel, 0).invoke()
        val command = component.navigator.channel.tryReceive().getOrNull() as app.navigation5.NavRequest
        assertEquals(app.navigation.DestinationSpec.boostBalanceErrorRoute(5, "custom_create", null, "Custom Create"), command.destination)
        assertEquals(1, server.transformations.startedJobs.size)
        // Nothing to pay: the tool runs again on the photo, and the regenerate is logged.
        handle["presetBoostCost"] = 0
        app.toolactions.ToolArgumentsAction(viewModel, 0).invoke()
        runUntil { server.transformations.startedJobs.size == 2 }
        val logged = (component.analytics as analytics2.AnalyticsLog).events.last { it.first == "ai_image_save_regenerate" }.second!!
        assertEquals("kontext", logged["model"])
        assertEquals(null, component.navigator.channel.tryReceive().getOrNull())
    }
}
