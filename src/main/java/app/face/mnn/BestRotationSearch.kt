/*
 * Extends FaceAligner with a search that measures a reference eye angle, then measures each
 * rotation candidate on a second bitmap and keeps the smallest absolute angle difference. All work
 * runs on the aligner's IO dispatcher. If no angle can be measured, the second bitmap comes back
 * unrotated.
 */
package app.face.mnn

import android.graphics.Bitmap
import kotlinx.coroutines.withContext
import logging.LoggerHolder
import kotlin.math.abs

// Finds the rotation of originalBitmap whose eye angle differs least from the eye angle found in inputBitmap
suspend fun FaceAligner.searchBestRotation(inputBitmap: Bitmap, originalBitmap: Bitmap): Bitmap = withContext(ioDispatcher) {
    // Without a face in the reference bitmap there is nothing to compare against, so the bitmap is
    // returned untouched.
    val originalAngle = detectEyeAngle(inputBitmap) ?: run {
      LoggerHolder.logger.logWarn()
      return@withContext originalBitmap
    }

    var bestRotation = 0f
    // Starting at MAX_VALUE lets the first measured candidate always win; the strict less-than
    // check keeps the earlier candidate on ties.
    var bestAngleDiff = Double.MAX_VALUE
    var bestAngle: Double? = null

    for (rotation in FaceAligner.rotationCandidates) {
      // Rotation 0 reuses the input itself, which is why only rotated copies are recycled straight
      // after measuring.
      val rotatedBitmap = if (rotation == 0f) originalBitmap
      else rotateBitmap(originalBitmap, rotation)
      val angle = detectEyeAngle(rotatedBitmap)

      // Check if the Bitmap is a different instance and needs recycle
      if (rotation != 0f) rotatedBitmap.recycle()

      if (angle != null) {
        // For example, a reference of 5 degrees with 0 measuring 92 and 90 measuring 3 gives diffs
        // 87 and 2, so 90 wins.
        val diff = abs(angle - originalAngle)
        LoggerHolder.logger.logWarn(rotation, angle, diff)
        if (diff < bestAngleDiff) {
          bestAngleDiff = diff
          bestAngle = angle
          bestRotation = rotation
        }
      } else {
        LoggerHolder.logger.logWarn(rotation)
      }
    }

    if (bestAngle == null) {
      LoggerHolder.logger.logWarn()
      return@withContext originalBitmap
    }

    LoggerHolder.logger.logWarn(bestRotation, originalAngle, bestAngle)

    if (bestRotation == 0f) {
      LoggerHolder.logger.logWarn()
      originalBitmap
    } else {
      LoggerHolder.logger.logWarn(bestRotation)
      // The winning copy was recycled during the search, so it is rotated again here.
      rotateBitmap(originalBitmap, bestRotation)
    }
}
