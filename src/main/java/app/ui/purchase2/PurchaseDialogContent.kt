/*
 * Draws one of two pieces of purchase UI, picked by mode, with isMaxPlan choosing between two
 * string resources in each. Mode 0 builds a column from a panel modifier and nests a box holding
 * purchase_complete_image. It then places the Max or Pro completion title below the box. Any other
 * mode draws only the purchase button label: the free-trial text for the Max plan, continue_label
 * otherwise. Both branches take the composer from p2 and a mask from p3, and skip all drawing
 * through composer.S() when the mask check and composer.B() allow it.
 */
package app.ui.purchase2

import a3.*
import app.dispatch.w_2
import o3.G
import typeface.t_2
import app.util4.b0_2
import app.beforeafter.y_2
import app.boost.coroutine.n_2
import tap.photo.boost.restoration.R
import theme.AppColors
import v3.r_2
import v3.x_2
import x1.p1_2
import x1.v_2

class PurchaseDialogContent(
    @JvmField val isMaxPlan: Boolean,
    @JvmField val mode: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 is never read in either mode.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            // Purchase complete popup: image box followed by the title.
            0 -> {
                val composer = p2 as w_2
                val changed = (p3 as Number).toInt()
                // The mask test holds only when bit 4 is set and bit 0 is clear; only then is
                // composer.B() consulted. For example, changed 16 may skip, while 17 or 0 always
                // draws.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.S()
                } else {
                    val companion = o3.m_2.a
                    // The panel chains p1_2.d with 0.75f, then s3.g_2.b with f2.g_2.b(16f), then
                    // n_2.h with r_2.e and x_2.b.
                    val clipped = s3.g_2.b(p1_2.d(companion, 0.75f), f2.g_2.b(16f))
                    val backgroundColor = r_2.e
                    val rectangle = x_2.b
                    val panel = n_2.h(clipped, backgroundColor, rectangle)
                    val columnPolicy = v_2.a(x1.j_2.b, o3.c_2.m, composer, 0)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val columnModifier = o3.a_2.c(composer, panel)
                    // The same node factory is reused for the inner box.
                    val nodeFactory = o4.g_2.b
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    // The setters are held in locals so the inner box writes through the same
                    // ones.
                    val setMeasurePolicy = o4.g_2.e
                    a3.l_2.I(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = o4.g_2.d
                    a3.l_2.I(composer, localMap, setLocalMap)
                    val setKeyHash = o4.g_2.f
                    a3.l_2.y(composer, keyHash, setKeyHash)
                    val applyKeyHash = o4.g_2.g
                    a3.l_2.D(composer, applyKeyHash)
                    val setModifier = o4.g_2.c
                    a3.l_2.I(composer, columnModifier, setModifier)
                    // The inner box reuses the x_2.b shape with AppColors.surface.
                    val boxModifier = x1.d_2.x(n_2.h(p1_2.d(companion, 1.0f), AppColors.surface, rectangle), 0.0f, 10f, 1)
                    val boxPolicy = x1.p_2.d(o3.c_2.e, false)
                    val boxKeyHash = java.lang.Long.hashCode(composer.T)
                    val boxLocalMap = composer.l()
                    val boxMaterialized = o3.a_2.c(composer, boxModifier)
                    // The box runs its own c0 before the column's sequence ends. Its p(true) after
                    // the image comes before the title is emitted.
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    a3.l_2.I(composer, boxPolicy, setMeasurePolicy)
                    a3.l_2.I(composer, boxLocalMap, setLocalMap)
                    // fd.a_2.r takes the key hash and both key setters, in place of the y and D
                    // pair used for the column.
                    fd.a_2.r(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    a3.l_2.I(composer, boxMaterialized, setModifier)
                    qy.m_2.h(
                        b0_2.p(R.drawable.purchase_complete_image, 0, composer), null,
                        null, null, null, 0.0f, null, composer, 56, 124
                    )
                    composer.p(true)
                    val titlePadding = x1.d_2.x(companion, 0.0f, 32f, 1)
                    val centerHorizontally = o3.c_2.n
                    val titleModifier = titlePadding.G(x1.i0(centerHorizontally))
                    y_2.k(
                        qo.b_2.u(
                            if (isMaxPlan) R.string.purchase_complete_max_dialog_title
                            else R.string.purchase_complete_pro_dialog_title, composer
                        ), titleModifier,
                        AppColors.onSurface, qr.d_2.k0(16), null, 0L, null, k5.k(3), 0L, 0, false, 0, 0, null, null,
                        composer, 3072, 0, 130544
                    )
                    // Ends the column sequence started by the first c0.
                    composer.p(true)
                }
                return Unit
            }
            // Label of the purchase button.
            else -> {
                val composer = p2 as w_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.S()
                } else {
                    // isMaxPlan decides only the text; size 18 and weight t_2.l are the same for
                    // both labels.
                    val label = qo.b_2.u(
                        if (isMaxPlan) R.string.purchase_screen_button_text_free_trial_enabled
                        else R.string.continue_label, composer
                    )
                    val fontWeight = t_2.l
                    y_2.k(
                        label, null, 0L, qr.d_2.k0(18), fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 199680, 0, 131030
                    )
                }
                return Unit
            }
        }
    }
}
