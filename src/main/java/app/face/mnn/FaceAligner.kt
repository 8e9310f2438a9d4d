/*
 * Measures the tilt of the line between a face's two eye centres and rotates bitmaps; these are
 * the two building blocks of the rotation search. Detection goes through the face detection
 * manager and reads only the first face result. Each eye centre is the average of a fixed run of
 * landmark indices.
 */
package app.face.mnn

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import app.face.mnn.FaceDetectionManager as TaggedHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.math.atan2

class FaceAligner(
    private val faceDetectionManager: TaggedHolder,
    internal val ioDispatcher: CoroutineDispatcher
) {

  suspend fun detectEyeAngle(bitmap: Bitmap): Double? {
    val results = faceDetectionManager.processBitmap(bitmap)
    if (results.isEmpty()) return null
    val points = results[0].face.points
    // The eye indices reach 47, so fewer than 48 points would read past the array.
    if (points.size < 48) return null

    val leftEyeCenter = points.centroid(leftEyeIndices)
    val rightEyeCenter = points.centroid(rightEyeIndices)

    val deltaY = rightEyeCenter.y - leftEyeCenter.y
    val deltaX = rightEyeCenter.x - leftEyeCenter.x
    // atan2 gives -180 to 180 degrees, and level eyes give 0; a right eye 10 px lower across a 10
    // px gap gives 45.
    return Math.toDegrees(atan2(deltaY.toDouble(), deltaX.toDouble()))
  }

  fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
    val matrix = Matrix()
    // Pivoting on the centre with filtering on keeps the result smooth; createBitmap sizes the
    // output to the rotated bounds, so 90 and 270 swap width and height.
    matrix.postRotate(degrees, bitmap.width / 2f, bitmap.height / 2f)
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
  }

  private fun Array<PointF>.centroid(range: IntRange): PointF {
    val count = range.count()
    var sumX = 0f
    var sumY = 0f
    for (index in range) {
      sumX += this[index].x
      sumY += this[index].y
    }
    return PointF(sumX / count, sumY / count)
  }

  companion object {
    /**
     * Quarter turns only, tried in this order, so on ties the search prefers earlier entries.
     */
    internal val rotationCandidates = listOf(0f, 90f, 180f, 270f)

    /**
     * Six consecutive landmark indices per eye.
     */
    private val leftEyeIndices = 36..41
    private val rightEyeIndices = 42..47
  }

  /** [transformedFaceBitmap] turned to match the eye line of [originalImage] (searchBestRotation). */
  suspend fun findBestRotation(originalImage: Bitmap, transformedFaceBitmap: Bitmap): Bitmap =
    searchBestRotation(originalImage, transformedFaceBitmap)
}
