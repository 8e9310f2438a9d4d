/*
 * Success result carrying the before-image URI and a nullable after-image URI.
 */
package app.cropimage

import android.net.Uri

data class FinishSuccess(val beforeImageUri: Uri, val afterImageUri: Uri?) : CropResult()
