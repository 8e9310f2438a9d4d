package app.share

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import component.AppComponents
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import previews.AvatarPreviewsViewModel
import previews.previews

/**
 * The share screen's avatar previews (ScreenNavEntry kind 1's AvatarPreviewsViewModel) are the first commit's
 * ShareViewModel as the app's graph creates it: its init starts SuspendBlock kind 18, whose IO work loads the
 * route's previews.
 */
@RunWith(AndroidJUnit4::class)
class ShareViewModelTest {
    @Test
    fun theRoutesPreviewsAreLoadedOnCreation() {
        val component = AppComponents.of(ApplicationProvider.getApplicationContext())
        val arguments = SavedStateHandle(mapOf("previews" to "content://avatars/1,,content://avatars/2"))
        val viewModel = component.hiltViewModels.getValue(AvatarPreviewsViewModel::class.java)(arguments) as AvatarPreviewsViewModel

        val previews = runBlocking { withTimeout(5_000) { viewModel.previews.first { !it.isNullOrEmpty() } } }
        assertEquals(listOf(Uri.parse("content://avatars/1"), Uri.parse("content://avatars/2")), previews)
    }
}
