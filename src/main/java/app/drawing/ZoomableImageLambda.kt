/*
 * Draws the zoomable layers over an image: a tinted mask when the mode is not Move, then an
 * optional overlay bitmap. The kind picks which Move enum is compared and which mask composable is
 * called, each fed the zoom state's scale, offset and base size. Taps reach onTap through a
 * remembered CallbackAdapter.
 */
package app.drawing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import graphics.BitmapHolder
import app.background.tasks.TaskMode
import app.beforeafter.BeforeAfterMode
import app.beforeafter.MaskedBox
import app.theme.ColorTokens
import app.ui.compose.CallbackAdapter
import app.ui.helpers2.CommonUtils
import app.ui.purchase.PurchaseUi
import app.ui2.ZoomState
import ui.effects.MaskedImageRenderer
import v3.e_2
import v3.r_2
import x1.p1_2

class ZoomableImageLambda(
    private val mode: Enum<*>,
    private val size: Long,
    private val strokeWidth: Float,
    private val onTap: Function1<*, *>,
    private val hasOverlay: Boolean,
    private val overlay: BitmapHolder?,
    private val kind: Int
) {
    @Composable
    public operator fun ZoomState.invoke() {
        val shownot = when (kind) {
            0 -> mode != ControlItem.Move
            1 -> mode != TaskMode.Move
            else -> mode != BeforeAfterMode.Move
        }

        if (shownot) {
            val mod = p1_2.c
            val fill = r_2.b(ColorTokens.overlay, 0.35f)
            val caseId = when (kind) { 0 -> 15; 1 -> 20; else -> 28 }
            // Keyed on onTap, so the adapter is rebuilt only when a different callback arrives,
            // not on every recomposition.
            val cb = remember(onTap) { CallbackAdapter(caseId, onTap) }
            when (kind) {
                0 -> PurchaseUi.MaskedPreview(mod, scale, offset, baseSize, size, strokeWidth, fill, cb, currentComposer, 0)
                1 -> CommonUtils.MaskedContent(mod, scale, offset, baseSize, size, strokeWidth, fill, cb as (Any?) -> Unit, currentComposer, 0)
                else -> MaskedBox(mod, scale, offset, baseSize, size, strokeWidth, fill, cb, currentComposer, 0)
            }
        }
        // The low 32 bits of the packed size hold the height
        if (hasOverlay && overlay != null && Float.fromBits(size.toInt()) > 0f) {
            // Only a positive height draws the overlay, because zero, negative and NaN all fail
            // the check above. Remember is keyed on overlay, so the bitmap is wrapped again only
            // when the holder changes.
            MaskedImageRenderer.renderMask(remember(overlay) { e_2(overlay.bitmap) }, p1_2.c, scale, offset, zeroOffset, currentComposer, 0)
        }
    }
}
