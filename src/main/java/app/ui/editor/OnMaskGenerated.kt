/*
 * Editor event that carries a drawn mask and the tool it belongs to.
 */
package app.ui.editor

import android.graphics.Bitmap
import app.drawing.FilterEvent

data class OnMaskGenerated(
    val mask: Bitmap,
    val tool: GridLayoutResult,
) : FilterEvent()
