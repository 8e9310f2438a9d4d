package app.ui.editor

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.ui.gallery.DispatchingLambda
import app.inpainting.MiganInpainter
import app.remove.RemoveImageArguments
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.PermanentFileSaver
import media.ResolutionProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testutil.writeSubjectImage
import toast.ErrorMessageSink

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun paintedObjectIsErasedThenRestoredAndSaved() {
        val uri = writeSubjectImage(app)
        val vm = EditorViewModel(
            app, RemoveImageArguments(SavedStateHandle(mapOf("image" to uri))),
            Dispatchers.Unconfined, Dispatchers.Default,
            PermanentFileSaver(Dispatchers.Unconfined, lazy { File(app.filesDir, "results") }),
            ResolutionProvider(), MiganInpainter(app, Dispatchers.Unconfined, Dispatchers.Unconfined), ErrorMessageSink(app),
        )
        val events = mutableListOf<Any?>()
        vm.viewModelScope.launch { vm.events.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()
        val loaded = vm.maskFlow.value!!
        // The editor's intents go through the first commit's handler (DispatchingLambda kind 13); the brush of the
        // mask is the chosen tool's.
        val intents = DispatchingLambda(13, vm, NavHostController(app))
        assertTrue(Color.red(loaded.getPixel(20, 20)) > 150)

        // The mask covers the red square (10..29) with a margin.
        val mask = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        for (y in 8 until 32) for (x in 8 until 32) mask.setPixel(x, y, Color.WHITE)
        intents(OnMaskGenerated(mask, GridLayoutResult.Erase))
        shadowOf(Looper.getMainLooper()).idle()
        val erased = vm.maskFlow.value!!.getPixel(20, 20)
        assertTrue("red object erased", Math.abs(Color.red(erased) - Color.green(erased)) < 30)

        // The restore brush blends on the work dispatcher (the app's default one): under the mask the original comes
        // back, and the rest of the picture stays.
        intents(ChooseTool(GridLayoutResult.Restore))
        intents(OnMaskGenerated(mask, GridLayoutResult.Restore))
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.maskFlow.value!!.getPixel(20, 20) == erased && System.currentTimeMillis() < deadline) Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("restored", Color.red(vm.maskFlow.value!!.getPixel(20, 20)) > 150)
        assertEquals("outside the mask", loaded.getPixel(2, 2), vm.maskFlow.value!!.getPixel(2, 2))

        intents(PanelStateNone.SUBMIT)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(File((events.last() as FinishSuccess).afterImageUri.path!!).length() > 0)
    }
}
