package app.gallery

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.viewModelScope
import androidx.test.ext.junit.runners.AndroidJUnit4
import analytics2.AnalyticsLog
import app.di.AppComponent
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import transformationtype.TransformationType

@RunWith(AndroidJUnit4::class)
class SaveViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun savesAreCountedAndTheFirstAndMilestoneSavesReported() {
        val component = AppComponent(app)
        val analytics = component.analytics as AnalyticsLog
        val viewModel = component.saveViewModel()
        val photo = java.io.File(app.cacheDir, "result.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        repeat(3) { viewModel.onSave(TransformationType.ENHANCE, Uri.fromFile(photo), true, "sinca") }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(3, component.sharedPreferences.getInt("SAVE_COUNT_KEY", 0))
        val names = analytics.events.map { it.first }
        assertEquals(listOf("first_save", "save", "save", "save", "save3"), names.filter { it.startsWith("save") || it == "first_save" })
        assertEquals(listOf(1, 2, 3), analytics.events.filter { it.first == "save" }.map { it.second!!["count"] })
        assertEquals("sinca", analytics.events.first { it.first == "save" }.second!!["enhance_model"])
        // The first save day counts as day 0 (no save_day event).
        assertEquals(0, component.sharedPreferences.getInt("SAVE_DAY_COUNT", -1))
        // The three saves end here (a save waits for a collector of its event): none runs on into the next test.
        val saves = viewModel.viewModelScope.coroutineContext.job.children.toList()
        saves.forEach { it.cancel() }
        val end = System.currentTimeMillis() + 20_000
        while (!saves.all { it.isCompleted } && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
