package app.background.tasks

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.callbacks.LambdaDispatcher
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.PermanentFileSaver
import media.ResolutionProvider
import navigation.ImageArguments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import smoothpreview.SmoothPreviewContinue
import testutil.differs
import testutil.writeTestImage

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmoothPreviewViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun viewModel(args: SavedStateHandle, state: SavedStateHandle = SavedStateHandle()) = SmoothPreviewViewModel(
        app, state, ImageArguments(args), Dispatchers.Unconfined, Dispatchers.Unconfined,
        PermanentFileSaver(Dispatchers.Unconfined, lazy { File(app.filesDir, "results") }),
        ResolutionProvider(), SmoothEngine(Dispatchers.Unconfined),
    )

    @Test
    fun autoSkinMaskSmoothsSkinOnlyAndTurnsAutoOn() {
        val uri = writeTestImage(app)
        val state = SavedStateHandle()
        val vm = viewModel(SavedStateHandle(mapOf("image" to uri.toString())), state)
        val events = mutableListOf<SmoothPreviewUiEvent>()
        vm.viewModelScope.launch { vm.processUiEvent.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(SmoothPreviewUiEvent.InitiateLoading, SmoothPreviewUiEvent.Ready), events)
        assertTrue(vm.isAutoAvailable.value)
        assertEquals(true, state.get<Boolean>("AUTO_ENABLED_KEY"))
        assertEquals(ControlMode.Move, vm.selectedControl.value)
        val source = vm.sourceBitmap.value!!
        val preview = vm.finalPreview.value!!
        assertTrue("skin is smoothed", preview.differs(source, 10, 10))
        assertFalse("blue background is kept", preview.differs(source, 30, 10))

        // The screen's intents through the first commit's intent handler (LambdaDispatcher kind 28): auto off hands
        // Move over to Manual, where a painted mask is drawn (MultiTaskSuspendLambda kind 0).
        val onIntent = LambdaDispatcher(28, vm, NavHostController(app))
        onIntent(OnAutoEnabledChanged(false))
        shadowOf(Looper.getMainLooper()).idle()
        assertSame("no mask left: the original shows", source, vm.finalPreview.value)
        assertEquals(ControlMode.Manual, vm.selectedControl.value)
        onIntent(OnMaskGenerated(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("a painted mask smooths everywhere", vm.finalPreview.value!!.differs(source, 30, 10))
        onIntent(OnIntensityChanged(0f))
        shadowOf(Looper.getMainLooper()).idle()
        assertSame("no strength: the original shows", source, vm.finalPreview.value)
        onIntent(SmoothPreviewContinue)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(File((events.last() as FinishSuccess).afterImageUri.path!!).exists())
    }

    @Test
    fun undecodableImageReportsLoadError() {
        val vm = viewModel(SavedStateHandle(mapOf("image" to File(app.cacheDir, "missing.png").toURI().toString())))
        val events = mutableListOf<SmoothPreviewUiEvent>()
        vm.viewModelScope.launch { vm.processUiEvent.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(SmoothPreviewUiEvent.InitiateLoading, SmoothPreviewUiEvent.ImageLoadError), events)
    }
}
