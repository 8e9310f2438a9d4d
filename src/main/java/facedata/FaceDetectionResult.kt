package facedata

import android.graphics.PointF
import android.graphics.Rect

/**
 * One face the landmark engine found: its box, its 68 landmarks, its two pupils (left, right) and
 * its score (the face's area over the photo's, which orders the faces).
 */
class FaceDetectionResult {
    val rect = Rect()
    val landmarks = Array(68) { PointF() }
    val pupils = Array(2) { FaceMarker() }
    var score = 0f
}
