package app.drawing

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.callbacks.LambdaDispatcher
import androidx.test.core.app.ApplicationProvider
import app.sharpen.args.SharpenImageArguments
import app.sharpen.engine.SharpenEngine
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.PermanentFileSaver
import media.ResolutionProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import sharpen.SharpenContinue
import testutil.differs
import testutil.writeTestImage

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SharpenViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun detailMaskSharpensAndTheIntentHandlerTakesAutoStrengthAndContinue() {
        val uri = writeTestImage(app)
        val state = SavedStateHandle()
        val vm = SharpenViewModel(
            app, state, SharpenImageArguments(SavedStateHandle(mapOf("image" to uri))),
            Dispatchers.Unconfined, Dispatchers.Unconfined,
            PermanentFileSaver(Dispatchers.Unconfined, lazy { File(app.filesDir, "results") }),
            ResolutionProvider(), SharpenEngine(),
        )
        val events = mutableListOf<Any>()
        vm.viewModelScope.launch { vm.commandFlow.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any>(RefreshEvent, PreviewReadyEvent), events)
        val original = vm.autoMaskState.value!!
        assertTrue(vm.resultState.value!!.differs(original, 10, 10))
        assertEquals(ControlItem.Move, vm.selectedControlState.value)

        // The screen's intents through the first commit's intent handler (LambdaDispatcher kind 26): auto off leaves
        // no mask and hands Move over to Manual.
        val onIntent = LambdaDispatcher(26, vm, NavHostController(app))
        onIntent(AutoEnabledChangedEvent(false))
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(original, vm.resultState.value)
        assertEquals("Manual", state.get<String>("SELECTED_CONTROL_KEY"))

        onIntent(MaskGeneratedEvent(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.resultState.value!!.differs(original, 10, 10))
        onIntent(IntensityChangedEvent(0f))
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(original, vm.resultState.value)

        onIntent(IntensityChangedEvent(0.8f))
        onIntent(SharpenContinue)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(File((events.last() as FinishSuccess).afterImageUri.path!!).length() > 0)
    }

    @Test
    fun applyWithNeitherAutoNorAPaintedMaskHandsBackThePhotoItself() {
        val uri = writeTestImage(app)
        val vm = SharpenViewModel(
            app, SavedStateHandle(mapOf("AUTO_ENABLED_KEY" to false)), SharpenImageArguments(SavedStateHandle(mapOf("image" to uri))),
            Dispatchers.Unconfined, Dispatchers.Unconfined,
            PermanentFileSaver(Dispatchers.Unconfined, lazy { File(app.filesDir, "results") }),
            ResolutionProvider(), SharpenEngine(),
        )
        val events = mutableListOf<Any>()
        vm.viewModelScope.launch { vm.commandFlow.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()

        // The first commit's save (MediaStoreQuery kind 1) renders nothing when no mask applies.
        LambdaDispatcher(26, vm, NavHostController(app))(SharpenContinue)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(uri, (events.last() as FinishSuccess).afterImageUri)
    }
}
