package facedata

import android.graphics.PointF

/** A face slot of the landmark detector: the engine's [detection], and its points once [update]d. */
class FaceLandmarks {
    val detection = FaceDetectionResult()

    /** The face's 68 landmarks in the photo's pixels, as of the last [update]. */
    var points: List<PointF> = emptyList()
        private set

    /** Takes the detection's landmarks (after they were scaled to the photo) as the face's points. */
    fun update() {
        points = detection.landmarks.map { PointF(it.x, it.y) }
    }
}
