/*
 * Filter event carrying a generated mask bitmap.
 */
package app.beforeafter

import android.graphics.Bitmap
import app.drawing.FilterEvent

data class OnMaskGenerated(val mask: Bitmap) : FilterEvent()
