package filters

import android.app.Application
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.viewmodel2.SavedStateHolder
import com.squareup.moshi.Moshi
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
import providers.AdPlacementProvider
import storage.TemporaryFileSaver
import testutil.writeTestImage

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FiltersViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun assetFiltersLoadAndMonoTurnsThePreviewGreyAtTheChosenStrength() {
        val state = SavedStateHandle()
        val vm = FiltersViewModel(
            app, state, SavedStateHolder(SavedStateHandle(mapOf("image" to writeTestImage(app)))),
            Dispatchers.Unconfined, Dispatchers.Unconfined,
            AdPlacementProvider(app, Moshi.Builder().build(), Dispatchers.Unconfined),
            TemporaryFileSaver(Dispatchers.Unconfined, lazy { File(app.cacheDir, "tmp") }),
        )
        val events = mutableListOf<FilterEvent>()
        vm.viewModelScope.launch { vm.eventFlow.collect { events += it } }
        idle()

        val names = vm.filters.value.map { it.name }
        assertEquals("Original", names[0])
        assertTrue(names.containsAll(listOf("Mono", "Sepia", "Vivid")))
        assertEquals(1f, vm.filters.value.first { it.name == "Mono" }.initialIntensity)
        val original = vm.previewBitmap.value!!.getPixel(5, 5)

        val mono = names.indexOf("Mono")
        vm.viewModelScope.launch { IntensityRestoreCoroutine(vm, mono)() }
        idle()
        val grey = vm.previewBitmap.value!!.getPixel(5, 5)
        assertTrue(Math.abs(Color.red(grey) - Color.blue(grey)) < 3)

        state["INTENSITY_KEY"] = 0.5f
        idle()
        val half = vm.previewBitmap.value!!.getPixel(5, 5)
        assertTrue(Color.red(half) in (Color.red(grey) + 1) until Color.red(original))

        state["SELECTED_FILTER_INDEX_KEY"] = mono
        vm.viewModelScope.launch { FilterSelectCoroutine(vm)() }
        idle()
        assertEquals(PurchaseSuccess, events[0])
        val saved = File((events[1] as FinishSuccess).afterImageUri.path!!).inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(40, saved.width)
    }
}
