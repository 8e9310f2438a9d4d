package app.face.mnn

import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.workdb.FaceRatioCalculator
import facedata.FaceLandmarks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.robolectric.annotation.GraphicsMode
import tap.photo.boost.restoration.nativemakeup.landmarks.FaceLandmarksNative

/** The tree's landmark detector over the landmark engine's stand-in. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceLandmarkDetectorTest {
    @Test
    fun aLargePhotoIsDetectedAt640AndItsFaceComesBackInThePhotosPixelsWithItsPupils() {
        // 1280 x 960 on blue, the face a skin-coloured box from (400, 200) to (879, 759).
        val photo = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(30, 60, 160)) }
        for (y in 200 until 760) for (x in 400 until 880) photo.setPixel(x, y, Color.rgb(220, 160, 130))
        val mat = Mat().also { Utils.a(photo, it, false) }
        val detector = FaceLandmarkDetector(FaceRatioCalculator()).apply { landmarker = FaceLandmarksNative("", "") }
        val faces = Array(3) { FaceLandmarks() }

        assertEquals(1, detector.detectFaces(mat, faces))

        val face = faces[0].detection
        // Found on the half-size frame, the box is scaled back (2 px of rounding at most).
        listOf(face.rect.left to 400, face.rect.top to 200, face.rect.right to 879, face.rect.bottom to 759).forEach { (found, expected) ->
            assertTrue("$found ~ $expected", kotlin.math.abs(found - expected) <= 2)
        }
        assertTrue(faces[0].points.all { it.x in 398f..881f && it.y in 198f..761f })
        // The left pupil is the mean of the left eye's points (36..41), its radius scaled with them.
        assertEquals((36..41).map { face.landmarks[it].x }.average().toFloat(), face.pupils[0].x.toFloat(), 2f)
        assertEquals(24, face.pupils[0].radius)
        assertTrue("face share ${face.score}", face.score in 0.05f..0.3f)
    }
}
