/*
 * Pairs a required before bitmap with an optional after bitmap.
 */
package app.makeup.model

import android.graphics.Bitmap

data class EnhancedImagesModel(
    val before: Bitmap,
    val after: Bitmap?
)
