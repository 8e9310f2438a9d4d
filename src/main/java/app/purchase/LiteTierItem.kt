/*
 * Draws the lite purchase tier card through TierCards.TierCard, with the lite background, accent,
 * title and info strings. Its checked state comes from enabledState.value, its width is half of
 * size, and onClick and onDetails are passed through unchanged.
 */
package app.purchase

import app.dispatch.i1_2
import purchase.TierCards
import app.boost.coroutine.z1_2
import tap.photo.boost.restoration.R
import theme.AppColors

class LiteTierItem(
    val selected: Boolean,
    val features: List<Any>,
    val spacing: z1_2,
    val size: Float,
    val onClick: Function0<Unit>,
    val onDetails: Function0<Unit>,
    val enabledState: i1_2,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as a3.w_2
        val changedFlags = (p3 as Number).toInt()
        // Drawing is skipped only when bit 16 is set, bit 1 is clear and composer.B() returns
        // true.
        if ((changedFlags and 0x11) == 16 && composer.B()) {
            composer.S()
        }
        else {
            val accent = AppColors.liteTierAccent
            // A null or non-Boolean value makes this cast throw.
            val isChecked = enabledState.value as Boolean
            // For example, size 300f gives 150f.
            val dpWidth = size * 0.5f
            TierCards.TierCard(
                R.drawable.purchase_tier_lite_bg,
                accent,
                R.string.purchase_lite_tier_title,
                R.string.purchase_lite_tier_info,
                selected,
                isChecked,
                features,
                3,
                spacing,
                dpWidth,
                onClick,
                onDetails,
                composer,
                817889280,
                0,
            )
        }
        return Unit
    }
}
