package app.drawing

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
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
import testutil.differs
import testutil.writeTestImage

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SharpenViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun detailMaskSharpensAndContinueSavesTheResult() {
        val uri = writeTestImage(app)
        val vm = SharpenViewModel(
            app, SavedStateHandle(), SharpenImageArguments(SavedStateHandle(mapOf("image" to uri))),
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

        vm.onEvent(IntensityChangedEvent(0f))
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(original, vm.resultState.value)

        vm.onEvent(IntensityChangedEvent(0.8f))
        vm.onEvent(ContinueEvent.INSTANCE)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(File((events.last() as FinishSuccess).afterImageUri.path!!).length() > 0)
    }
}
