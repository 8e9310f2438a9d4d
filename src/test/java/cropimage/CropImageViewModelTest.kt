package cropimage

import android.app.Application
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import cropargs.CropImageArguments
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import storage.TemporaryFileSaver
import testutil.writeSubjectImage

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropImageViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun viewModel(args: Map<String, Any?>) = CropImageViewModel(
        app, CropImageArguments(SavedStateHandle(args)), Dispatchers.Unconfined,
        TemporaryFileSaver(Dispatchers.Unconfined, lazy { File(app.cacheDir, "tmp") }),
    )

    @Test
    fun cropCutsBothImagesToTheChosenArea() {
        val before = writeSubjectImage(app, "before.png", size = 80)
        val after = writeSubjectImage(app, "after.png", size = 40)
        val vm = viewModel(mapOf("beforeImage" to before, "afterImage" to after))
        val events = mutableListOf<UiState>()
        vm.viewModelScope.launch { vm.resultFlow.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(40, vm.resultState.value!!.width)

        vm.viewModelScope.launch { with(vm) { processImages(Rect(10f, 10f, 30f, 30f)) } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UiStateReady, events[0])
        val result = events[1] as FinishSuccess
        val afterCrop = File(result.afterImageUri!!.path!!).inputStream().use { BitmapFactory.decodeStream(it) }
        val beforeCrop = File(result.beforeImageUri.path!!).inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(20, afterCrop.width)
        assertEquals(40, beforeCrop.width)
        assertTrue("the red subject fills the crop", Color.red(afterCrop.getPixel(0, 0)) > 150)
    }

    @Test
    fun missingImageIsReportedAndFailedCropGoesBackToIdle() {
        val vm = viewModel(mapOf("afterImage" to writeSubjectImage(app, "after.png")))
        val events = mutableListOf<UiState>()
        vm.viewModelScope.launch { vm.resultFlow.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()
        vm.viewModelScope.launch { with(vm) { processImages(Rect(0f, 0f, 10f, 10f)) } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(UiStateReady, UiStateIdle), events)

        val broken = viewModel(mapOf("afterImage" to File(app.cacheDir, "none.png").toURI().toString()))
        val brokenEvents = mutableListOf<UiState>()
        broken.viewModelScope.launch { broken.resultFlow.collect { brokenEvents += it } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<UiState>(UiStateError), brokenEvents)
    }
}
