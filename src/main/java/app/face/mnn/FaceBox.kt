package app.face.mnn

/**
 * A detected face: its box in the pixels of the decoded image, and the detector's score.
 */
data class FaceBox(val left: Float, val top: Float, val right: Float, val bottom: Float, val score: Float) {
    val area: Float get() = (right - left) * (bottom - top)
}
