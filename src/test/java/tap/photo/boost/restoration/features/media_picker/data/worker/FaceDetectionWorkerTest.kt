package tap.photo.boost.restoration.features.media_picker.data.worker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.face.mnn.MnnFaceDetector
import app.facedetection.FaceDetectionWorkerFactory
import app.home.loader.PerformanceConfig
import com.google.common.util.concurrent.Futures
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tap.photo.boost.restoration.main_data.data.local.db.MainDatabase
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class FaceDetectionWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = Room.inMemoryDatabaseBuilder(context, MainDatabase::class.java).build()

    @Test
    fun scanMarksEveryUncheckedPhotoChecked() = runBlocking {
        val blank = File(context.cacheDir, "blank.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val db = database.openHelper.writableDatabase
        for (id in 1L..3L) {
            db.execSQL(
                "INSERT INTO media_files (id, contentUri, albumId, hasValidFace, isFaceChecked, isFavorite, mediaType, dateModified) VALUES (?, ?, 0, 0, 0, 0, 'IMAGE', ?)",
                arrayOf<Any>(id, android.net.Uri.fromFile(blank).toString(), id)
            )
        }
        val executor = Executors.newSingleThreadExecutor()
        val factory = FaceDetectionWorkerFactory(database.mediaFileDao(), MnnFaceDetector(context, PerformanceConfig(2)), PerformanceConfig(2))
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), factory,
            ProgressUpdater { _, _, _ -> Futures.immediateFuture(null) },
            ForegroundUpdater { _, _, _ -> Futures.immediateFuture(null) }
        )
        val worker = factory.createWorker(context, FaceDetectionWorker::class.java.name, params) as FaceDetectionWorker

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals(emptyList<Any>(), database.mediaFileDao().getAllUnchecked())
    }
}
