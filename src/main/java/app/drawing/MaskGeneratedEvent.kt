/*
 * Carries a generated mask bitmap as a filter event that prints as OnMaskGenerated.
 */
package app.drawing

import android.graphics.Bitmap

internal data class MaskGeneratedEvent(val mask: Bitmap) : FilterEvent() {
    override fun toString(): String = "OnMaskGenerated(mask=$mask)"
}
