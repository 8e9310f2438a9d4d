package app.coroutine

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tap.photo.boost.restoration.app.ZenroNoApp
import tap.photo.boost.restoration.run.GalleryProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaSyncManagerTest {
    private val app = ApplicationProvider.getApplicationContext<ZenroNoApp>()

    @Test
    fun theSyncIndexesTheGalleryAndQueuesTheFaceScanThatStoresWhichPhotosHaveAFace() {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val folder = File(app.cacheDir, "Camera").apply { mkdirs() }
        for ((name, face) in listOf("portrait.png" to true, "sea.png" to false)) {
            val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).apply {
                drawColor(Color.rgb(40, 90, 160))
                if (face) drawOval(120f, 140f, 480f, 608f, Paint().apply { color = Color.rgb(224, 172, 140) })
            }
            File(folder, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media").apply {
            open(File(app.cacheDir, "gallery"))
            addImages(folder)
        }
        // A fresh WorkManager over the app's own configuration (its worker factory), as at the app's start.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))
        val component = app.generatedComponent() as AppComponent

        assertTrue(runBlocking { component.mediaSyncManager.runMediaSync() })

        val deadline = System.currentTimeMillis() + 20_000
        fun state() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("FaceDetectionWorker").get().single().state
        while (!state().isFinished && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(WorkInfo.State.SUCCEEDED, state())
        val rows = component.mainDatabase.openHelper.readableDatabase
            .query("SELECT displayName, isFaceChecked, hasValidFace FROM media_files ORDER BY displayName").use { c ->
                buildList { while (c.moveToNext()) add("${c.getString(0)} ${c.getInt(1)} ${c.getInt(2)}") }
            }
        assertEquals(listOf("portrait.png 1 1", "sea.png 1 0"), rows)
    }
}
