package app.face.mnn

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.home.loader.PerformanceConfig
import java.io.File
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MnnFaceDetectorTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun image(name: String, width: Int, height: Int, face: Float?): Uri {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(40, 90, 160))
        if (face != null) {
            // An oval of skin colour, face * width wide, centred.
            val w = width * face
            val h = w * 1.3f
            canvas.drawOval(width / 2f - w / 2, height / 2f - h / 2, width / 2f + w / 2, height / 2f + h / 2, Paint().apply { color = Color.rgb(224, 172, 140) })
        }
        val file = File(context.cacheDir, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun tellsALargeFaceASmallFaceAndNoFaceApart() = runTest {
        val detector = MnnFaceDetector(context, PerformanceConfig(2))

        assertEquals(DetectResult.SUCCESS_FACE_OK, detector.checkFaceSize(image("big", 1200, 1600, 0.6f), false))
        assertEquals(DetectResult.SMALL_FACE, detector.checkFaceSize(image("small", 1200, 1600, 0.2f), false))
        assertEquals(DetectResult.NO_FACE, detector.checkFaceSize(image("none", 1200, 1600, null), false))
        // The gallery scan asks only whether there is a face.
        assertEquals(DetectResult.SUCCESS_FACE_OK, detector.execute(image("small2", 1200, 1600, 0.2f).toString()))
        assertEquals(DetectResult.ERROR, detector.checkFaceSize(Uri.fromFile(File(context.cacheDir, "missing.png")), false))
    }
}
