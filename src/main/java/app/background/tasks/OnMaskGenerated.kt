/*
 * Filter event that delivers a newly generated mask bitmap.
 */
package app.background.tasks

import android.graphics.Bitmap
import app.drawing.FilterEvent

data class OnMaskGenerated(val mask: Bitmap) : FilterEvent()
