package tap.photo.boost.restoration.features.editing_tools.contrast.data

import android.app.Application
import android.graphics.Color
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import contrast.ContrastImageArgumentsViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import storage.TemporaryFileSaver
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testutil.writeTestImage

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContrastViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun sliderSpreadsTonesAndZeroShowsTheOriginal() {
        val state = SavedStateHandle()
        val vm = ContrastViewModel(
            app, state, ContrastImageArgumentsViewModel(SavedStateHandle(mapOf("image" to writeTestImage(app)))),
            Dispatchers.Unconfined, Dispatchers.Unconfined, TemporaryFileSaver(Dispatchers.Unconfined, lazy { app.cacheDir }),
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(vm.originalImage, vm.result.value)

        vm.setIntensity(0.5f)
        shadowOf(Looper.getMainLooper()).idle()
        val before = vm.originalImage.getPixel(30, 5)
        val after = vm.result.value!!.getPixel(30, 5)
        assertTrue("blue moves away from grey", Color.blue(after) > Color.blue(before))
        assertTrue("red moves away from grey", Color.red(after) < Color.red(before))
        assertEquals(0.5f, state.get<Float>("INTENSITY_KEY"))
    }
}
