/*
 * Detects up to three faces in a Mat with the session helper's native engine and turns its raw
 * output into FaceDetectionResult objects. The native call writes into the helper's shared
 * IntArrays. Each face is then copied out with two pupils and a face ratio, and the filled entries
 * are sorted by box area. A missing engine yields an empty array.
 */
package app.render

import android.graphics.PointF
import android.graphics.Rect
import android.os.SystemClock
import android.util.Size
import benchmark.EngineBenchmark
import detection.FaceDetectionSession
import diagnostics.Diagnostics
import face.detect.DetectionInfo
import face.detect.FaceDetectionResult
import face.detect.PupilParam
import logging.Logger
import org.opencv.core.Mat
import tap.photo.boost.restoration.nativemakeup.landmarks.FaceLandmarksNative
import kotlin.math.PI
import kotlin.math.abs

class FaceLandmarkTask(private val rgbMat: Mat, private val session: FaceDetectionSession) {

    fun run(): Array<FaceDetectionResult> {
        // Three slots match the helper buffers, which hold at most three faces.
        val results = Array(3){
            FaceDetectionResult()
        }
        for (result in results) {
            result.faceInfo = DetectionInfo().apply {
                mRect = Rect()
                faceRatio = 0f
                lands = Array(68) { PointF() }
                pupil = Array(2) { PupilParam() }
            }
        }

        // an empty mat has no faces
        if (rgbMat.c())
            return results.take(0).toTypedArray()

        return session.landmarkHelper.run {
            val num = nativeEngine?.run {
                val start = SystemClock.elapsedRealtime()
                val bboxes = bboxBuffer
                val landmarks = landmarkBuffer

                // Throws IllegalArgumentException before the native call if the handle is zero or
                // a buffer is too small for three faces; 12 is four box ints per face.
                require(nativeHandle != 0L)
                require(bboxes.size >= 12)
                require(landmarks.size >= 3 * FaceLandmarksNative.LANDMARK_COUNT)
                val numFaces = FaceLandmarksNative.detectLandmarks(nativeHandle, rgbMat.a, bboxes, landmarks)
                val time = SystemClock.elapsedRealtime() - start

                // benchmark log for the landmark pass
                val imageSize = Size(rgbMat.b(), rgbMat.f())
                val stats = mapOf(
                    "time_ms" to time,
                    "image_size" to "${imageSize.width}x${imageSize.height}",
                    "detection_gpu" to FaceLandmarksNative.usesDetectionGpu(nativeHandle),
                    "landmarks_gpu" to FaceLandmarksNative.usesLandmarksGpu(nativeHandle),
                    "num_faces" to numFaces
                )
                stats.toString()
                Logger.tag("EngineBenchmark")
                Diagnostics.ping()
                if (EngineBenchmark.initTimes.containsKey("landmarks"))
                    mapOf("init" to EngineBenchmark.initTimes["landmarks"]) + stats

                // Process results
                for (faceIdx in 0 until numFaces) {
                    val result = results[faceIdx]
                    val faceInfo = result.faceInfo

                    // Set rect
                    faceInfo.mRect.apply {
                        // The box for face k occupies bboxes[4k] to bboxes[4k+3], so face 2 reads
                        // indices 8 to 11.
                        left = bboxes[faceIdx * 4 + 0]
                        top = bboxes[faceIdx * 4 + 1]
                        right = bboxes[faceIdx * 4 + 2]
                        bottom = bboxes[faceIdx * 4 + 3]
                    }

                    // Set landmarks
                    val lands = faceInfo.lands
                    require(lands.size == 68)
                    // Coordinates come as interleaved x,y pairs per face block, so point i of face
                    // 1 is at LANDMARK_COUNT + 2i and the index after it.
                    val offset = faceIdx * FaceLandmarksNative.LANDMARK_COUNT
                    for (i in 0 until 68) {
                        lands[i].x = landmarks[offset + i * 2].toFloat()
                        lands[i].y = landmarks[offset + i * 2 + 1].toFloat()
                    }

                    // compute pupil
                    val pupils = faceInfo.pupil
                    FaceLandmarkHelper.computePupil(lands, intArrayOf(37, 40, 41, 38), pupils[0])
                    FaceLandmarkHelper.computePupil(lands, intArrayOf(43, 46, 47, 44), pupils[1])

                    // face area relative to the image, taken as an ellipse
                    val points = faceInfo.lands
                    // The horizontal semi-axis is |x14 − x2|/2 and the vertical expression reduces
                    // to |y8 − y29|; for example 100 and 60 give π·50·60 ≈ 9425 before dividing by
                    // g() times d().
                    faceInfo.faceRatio =
                        abs(points[14].x - points[2].x) / 2f * PI.toFloat() *
                            (abs(points[8].y - (points[29].y - (points[8].y - points[29].y))) / 2f) /
                            (rgbMat.g() * rgbMat.d())
                }

                // sort the detected faces by area
                results.sortWith(compareBy<FaceDetectionResult> {
                    // The sort is ascending and covers only the first numFaces slots, so areas 900
                    // then 400 end up with 400 first while unused slots stay behind.
                    it.faceInfo.mRect.width() * it.faceInfo.mRect.height()
                }, 0, numFaces)

                numFaces
            } ?: 0

            // A null engine gives num 0 and so an empty array; otherwise only the filled slots are
            // returned.
            results.take(num).toTypedArray()
        }
    }
}
