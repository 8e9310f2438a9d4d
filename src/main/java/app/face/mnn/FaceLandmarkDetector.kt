/*
 * Finds faces and 68 landmarks in an image with a native landmarker and writes the results into
 * FaceLandmarks objects the caller provides. detectFaces shrinks the image so its longer side is
 * at most 640 px and prepares a frame Mat from it. It then runs the native detector, which fills
 * the shared rectBuffer and landmarkBuffer. Those values are copied into faceInfo, pupil centres
 * are derived, coordinates are scaled back to the input size, and each face gets an area score
 * before the faces are sorted.
 */
package app.face.mnn

import android.graphics.PointF
import android.os.SystemClock
import android.util.Size
import app.benchmark.BenchmarkLogger
import app.geometry.MatTypes
import app.geometry.Size2
import app.geometry.Vector4
import app.workdb.FaceRatioCalculator
import facedata.FaceDetectionResult
import facedata.FaceLandmarks
import facedata.FaceMarker
import mutex.MutexFactory
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import tap.photo.boost.restoration.nativemakeup.landmarks.FaceLandmarksNative
import java.util.Arrays
import kotlin.math.abs
import kotlin.math.max

class FaceLandmarkDetector(faceRatioCalculator: FaceRatioCalculator) {
    /**
     * Must be set before detectFaces is called; while it is null, detectFaces returns 0 and leaves
     * faceInfo unchanged.
     */
    var landmarker: FaceLandmarksNative? = null
    init {
        MutexFactory.create()
    }
    /**
     * The native detector writes four ints per face here, in the order left, top, right, bottom;
     * 12 entries hold the boxes of three faces.
     */
    val rectBuffer = IntArray(12)
    /**
     * Landmark x,y pairs written by the native detector; the pairs for face i start at index i *
     * landmarkCount.
     */
    val landmarkBuffer = IntArray(FaceLandmarksNative.landmarkCount *3)
    /**
     * Synchronized because every call reuses the same rectBuffer and landmarkBuffer. faceInfo must
     * already hold an entry for each detected face, and the return value is the face count.
     */
    @Synchronized
    fun detectFaces(rgbMat: Mat, faceInfo: Array<FaceLandmarks>): Int {
        val landmarker = landmarker ?: return 0
        val width = rgbMat.m()
        val height = rgbMat.g()
        // The longer side is limited to 640 px
        val resize = if (width <= 640 && height <= 640) {
            1.0f // Never upscale smaller images
        } else {
            // For example, 1280x720 gives 640 / 1280 = 0.5, so the frame becomes 640x360.
            640 / max(
                width.toFloat(),
                height.toFloat()
            )
        }
        val scalar = Vector4()
        scalar.values = doubleArrayOf(0.0, 0.0, 0.0, 0.0)
        val frameBuffer = Mat(
            MatTypes.FRAME_TYPE,
            scalar
        )
        // The size is truncated toward zero: 1000x333 at 0.64 gives 640x213.
        val sizeResized = Size2((width * resize).toInt(), (height * resize).toInt())
        val matResized = Mat()
        // if is same size
        if (resize == 1.0f) {
            // resize equals exactly 1.0f only through the first branch above, so the float
            // comparison is reliable here.
            rgbMat.d(matResized)
        } else {
            Imgproc.c(
                rgbMat,
                matResized,
                sizeResized
            )
        }
        val matConvert = Mat()

        var src = matResized
        // Drop the alpha channel of four-channel input
        if (src.a() == 4) {
            Imgproc.b(
                src,
                matConvert,
                1
            )
        } else {
            src.d(matConvert)
        }

        src.i()
        src = matConvert

        val roiRect = src.l(sizeResized.height, sizeResized.width)
        val targetRect = frameBuffer.l(sizeResized.height, sizeResized.width)
        roiRect.d(targetRect)
        roiRect.i()
        src.i()

        // frameBgr is either frameBuffer itself or a clone of it; when it is a clone, the original
        // frameBuffer is released below.
        val frameBgr = if (frameBuffer.h()) {
            frameBuffer
        } else {
            frameBuffer.clone()
        }

        if (frameBgr != frameBuffer) {
            frameBuffer.i()
        }
        // Only the native call is timed, using the monotonic elapsedRealtime clock.
        val time = SystemClock.elapsedRealtime()

        val err = landmarker.detectFaces(frameBgr.a, rectBuffer, landmarkBuffer)

        val detectTime = SystemClock.elapsedRealtime() - time
        BenchmarkLogger.logEngineTimings(
            detectTime,
            Size(frameBgr.c(), frameBgr.j()),
            FaceLandmarksNative.checkDetectionGpu(landmarker.nativeHandle),
            FaceLandmarksNative.checkLandmarksGpu(landmarker.nativeHandle),
            err.toInt()
        )
        val faceCount = err.toInt()
        frameBgr.i()
        for (i in 0 until faceCount) {
            val faceInfoLandmark: FaceLandmarks = faceInfo[i]
            val faceInfoDetection = faceInfoLandmark.detection
            val rect = faceInfoDetection.rect
            rect.left = rectBuffer[(i * 4 + 0)]
            rect.top = rectBuffer[(i * 4 + 1)]
            rect.right = rectBuffer[(i * 4 + 2)]
            rect.bottom = rectBuffer[(i * 4 + 3)]
            val landmarkList = faceInfoDetection.landmarks
            // Landmarks are copied only when the list holds 68 points; otherwise it keeps its
            // earlier values.
            if (landmarkList.size == 68) {
                val landmarkStride = FaceLandmarksNative.landmarkCount
                val landmarkBase = i * landmarkStride
                for (j in 0..67) {
                    faceInfoDetection.landmarks[j].x = landmarkBuffer[(landmarkBase + j * 2 + 0)].toFloat()
                    faceInfoDetection.landmarks[j].y = landmarkBuffer[(landmarkBase + j * 2 + 1)].toFloat()
                }
            }
            try {
                // Each pupil is the average of six landmarks (36–41 and 42–47). On an exception
                // the trace is printed and the face is still kept.
                computePupilCenter(faceInfoDetection.landmarks, 36, 41, faceInfoDetection.pupils[0])
                computePupilCenter(faceInfoDetection.landmarks, 42, 47, faceInfoDetection.pupils[1])
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This runs after the pupils are computed, so their positions and radius are scaled
            // too; a resize of 0.5 gives a scale of 2, which turns radius 12 into 24.
            if (resize != 1.0f) {
                scaleFaceInfo(faceInfoDetection, 1.0f / resize)
            }
            faceInfoLandmark.update()
            // Elliptical face area relative to the image area
            val points = faceInfoLandmark.detection.landmarks
            val leftX = points[2].x
            val rightX = points[14].x
            val bottomY = points[8].y
            val centerY = points[29].y
            val faceWidth = abs(rightX - leftX)
            val half = 2f
            // This is the area of an ellipse divided by the image area. The semi-axes are
            // faceWidth/2 and |bottomY − centerY|, since the vertical span is twice that distance.
            // Example: width 200 and distance 100 give π·100·100 ≈ 31416, and on a 1000x1000 image
            // the score is ≈ 0.0314.
            val score = faceWidth / half * 3.1415927f * (abs(bottomY - (centerY - (bottomY - centerY))) / half) / (width * height)
            faceInfoLandmark.detection.score = score
        }
        // Only the first faceCount entries are reordered; the rest of faceInfo stays unchanged.
        Arrays.sort(
            faceInfo,
            0,
            faceCount,
            FaceResultComparator(
                { face: FaceLandmarks -> face.detection.score },
                0))
        return faceCount
    }
    companion object {
        /**
         * Averages the landmarks from startIdx to endIdx inclusive and truncates the result. For
         * example, x values 10 to 15 sum to 75, and 75 / 6 = 12.5 gives 12. The radius is always
         * set to 12.
         */
        @JvmStatic
        fun computePupilCenter(
            landmarks: Array<PointF>,
            startIdx: Int,
            endIdx: Int,
            pupil: FaceMarker
        ) {
            var sumX = 0.0f
            var sumY = 0.0f
            for (i in startIdx..endIdx) {
                sumX += landmarks[i].x
                sumY += landmarks[i].y
            }
            val cnt = (endIdx - startIdx + 1).toFloat()
            pupil.x = (sumX / cnt).toInt()
            pupil.y = (sumY / cnt).toInt()
            pupil.radius = 12
        }

        /**
         * Scales the box, landmarks and pupils in place. Int fields are truncated, so a left of
         * 101 at scale 1.5 becomes 151.
         */
        @JvmStatic
        fun scaleFaceInfo(faceInfo: FaceDetectionResult, scale: Float) {
            val rect = faceInfo.rect
            rect.left = (rect.left * scale).toInt()
            rect.top = (rect.top * scale).toInt()
            rect.right = (rect.right * scale).toInt()
            rect.bottom = (rect.bottom * scale).toInt()
            for (pt in faceInfo.landmarks) {
                pt.x = pt.x * scale
                pt.y = pt.y * scale
            }
            for (p in faceInfo.pupils) {
                p.x = (p.x * scale).toInt()
                p.y = (p.y * scale).toInt()
                p.radius = (p.radius * scale).toInt()
            }
        }
    }
}
