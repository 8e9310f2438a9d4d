package app.preview

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import app.preload.getPresets
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import standin.backend.BackendRule

/** The preview's "try more styles" rules over the stored home content (the back end's stand-in document). */
@RunWith(AndroidJUnit4::class)
class ImagePreviewViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val backend = BackendRule()

    @Test
    fun moreAvatarStylesOfAThemeLeaveOutTheShownPresetAndTheOtherGender() = runBlocking {
        val component = AppComponent(context)
        component.mainRepository.fetchMainData(true)
        val result = Uri.parse("file:///result.jpg")
        val viewModel = component.imagePreviewViewModel(
            SavedStateHandle(mapOf("originalImageUri" to result.toString(), "savedImageContentUri" to result.toString())),
        )
        val shown = component.mainRepository.getPresets().first().first { it.name == "Portrait 1" && it.model == "pulid" }
        // The theme holds Portrait 1 (for women, shown) and Portrait 2 (for men): nothing else is offered.
        assertEquals(emptyList<Long>(), viewModel.loadAvatarPresets(shown.themeId, shown.id).map { it.id })
        // Without a shown preset, the theme's presets are offered whatever their gender.
        assertEquals(2, viewModel.loadAvatarPresets(shown.themeId, null).size)
    }
}
