package app.beforeafter

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.drawing.ContinueEvent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.PermanentFileSaver
import media.ResolutionProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testutil.differs
import testutil.writeSubjectImage
import y60.ThumbnailSource

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BlurViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun mattedBackgroundIsBlurredAndSubjectKept() {
        val uri = writeSubjectImage(app)
        val state = SavedStateHandle()
        val vm = BlurViewModel(
            app, state, ThumbnailSource(SavedStateHandle(mapOf("image" to uri))),
            Dispatchers.Unconfined, Dispatchers.Unconfined,
            PermanentFileSaver(Dispatchers.Unconfined, lazy { File(app.filesDir, "results") }),
            ResolutionProvider(), BlurEngine(app, Dispatchers.Unconfined),
        )
        val events = mutableListOf<Any?>()
        vm.viewModelScope.launch { vm.events.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(LoadingStarted, LoadingFinished), events)
        assertTrue(vm.hasContent.value)
        assertEquals(true, vm.autoEnabled.value)
        val original = vm.resultBitmap.value!!
        val preview = vm.previewBitmap.value!!
        assertTrue("background blurred", preview.differs(original, 3, 3))
        assertFalse("subject kept", preview.differs(original, 20, 20))

        vm.onEvent(OffsetValue(0f))
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(original, vm.previewBitmap.value)
        assertEquals(0f, state.get<Float>("INTENSITY_KEY"))

        vm.onEvent(OffsetValue(1f))
        vm.onEvent(ContinueEvent.INSTANCE)
        shadowOf(Looper.getMainLooper()).idle()
        val saved = (events.last() as FinishSuccess).afterImageUri
        assertTrue(File(saved.path!!).length() > 0)
    }
}
