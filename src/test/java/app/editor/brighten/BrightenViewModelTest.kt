package app.editor.brighten

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.session.SavedStateHandleHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import storage.TemporaryFileSaver

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrightenViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun grayImage(): Uri {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(100, 100, 100))
        val file = File(app.cacheDir, "gray.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun viewModel(args: SavedStateHandle) = BrightenViewModel(
        app,
        SavedStateHandle(),
        SavedStateHandleHolder(args),
        Dispatchers.Unconfined,
        Dispatchers.Unconfined,
        TemporaryFileSaver(Dispatchers.Unconfined, lazy { File(app.cacheDir, "tmp") }),
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun sliderBrightensPreviewAndApplyHandsOnTheBrightenedFile() {
        val vm = viewModel(SavedStateHandle(mapOf("image" to grayImage())))
        val events = mutableListOf<BrightenResult>()
        vm.viewModelScope.launch { vm.eventFlow.collect { events += it } }
        idle()
        val half = Color.red(vm.filteredImageState.value!!.getPixel(2, 2))
        vm.intensityFlow.value = 1f
        idle()
        val full = Color.red(vm.filteredImageState.value!!.getPixel(2, 2))
        assertTrue("half=$half full=$full", half in 101 until full)
        vm.intensityFlow.value = 0f
        idle()
        assertSame(vm.originalImage, vm.filteredImageState.value)

        vm.intensityFlow.value = 1f
        idle()
        vm.applyBrighten()
        idle()
        assertEquals(EnhanceSuccess, events[0])
        val saved = File((events[1] as FinishSuccess).afterImageUri.path!!).inputStream().use { BitmapFactory.decodeStream(it) }
        assertTrue(Math.abs(Color.red(saved.getPixel(2, 2)) - full) <= 3)
    }

    @Test
    fun missingImageSendsEmptyResultAndApplyWithoutImageFails() {
        val vm = viewModel(SavedStateHandle(mapOf("image" to Uri.fromFile(File(app.cacheDir, "none.png")))))
        val events = mutableListOf<BrightenResult>()
        vm.viewModelScope.launch { vm.eventFlow.collect { events += it } }
        idle()
        assertEquals(listOf<BrightenResult>(EmptyResultEvent), events)
        vm.applyBrighten()
        idle()
        assertEquals(listOf(EmptyResultEvent, EnhanceSuccess, EnhanceIdle), events)
    }
}
