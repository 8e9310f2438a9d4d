/*
 * Pairs a bitmap, which may be null, with a BitmapScale value.
 */
package app.bitmap2

import android.graphics.Bitmap

data class BitmapWithScale(val bitmap: Bitmap?, val scale: BitmapScale)
