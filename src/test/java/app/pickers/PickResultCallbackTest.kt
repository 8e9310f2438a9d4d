package app.pickers

import ai.avatars.couple.CoupleSelectionViewModel
import android.app.Application
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import component.AppComponents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/** The couple selection's system picker result (ScreenActionHandler kind 1, as ScreenEntry kind 0 builds it). */
@RunWith(AndroidJUnit4::class)
class PickResultCallbackTest {
    @Test
    fun aPhotoFromTheSystemPickerIsThePhotoOfTheTappedPerson() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = AppComponents.of(app).hiltViewModels.getValue(CoupleSelectionViewModel::class.java)
            .invoke(SavedStateHandle(mapOf("presetName" to "Portrait couple"))) as CoupleSelectionViewModel
        val photo = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/7")
        // The second person's slot was tapped.
        PickResultCallback(app, viewModel, mutableStateOf<Any?>(false), 1).invoke(photo)
        assertEquals(photo, viewModel.loadingFlow.value)
        assertNull(viewModel.themeFlow.value)
    }
}
