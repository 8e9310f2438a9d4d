/*
 * Renders one of four composable pieces, chosen by the constructor's dummy value, with p2 cast to
 * w_2 and the third argument read as an integer mask. Values 0, 1 and 3 return early after drawing
 * a slider hint, a download icon with a save label, or a larger save label. Value 2 runs past the
 * when to a row that holds a watch-ads label above a half-alpha save label. The companion holds
 * one shared instance for each value.
 */
package app.ui2

import app.dispatch.l_2
import app.dispatch.w_2
import app.beforeafter.SliderHint
import app.beforeafter.StyledText
import typeface.t_2
import app.style.k
import o3.a_2
import o3.c_2
import o3.m_2
import o4.g_2
import app.util4.b0_2
import app.support.b_2
import tap.photo.boost.restoration.R
import x1.j_2
import x1.n1_2
import x1.p1_2
import x1.v_2
import x2.j2_2
import x2.r_2

/**
 * Only the path for value 2 reads p1, which it casts to n1_2, and any dummy above 3 behaves like
 * 3.
 */
class ButtonSceneContent(private val dummy: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, bitmask: Any?) {
        when (dummy) {
            0 -> {
                val scope = p2 as w_2
                SliderHint(null, 0f, 0f, 0f, scope, 0)
                return
            }
            1 -> {
                val scope = p2 as w_2
                val mask = (bitmask as Number).toInt()
                // Skip when nothing changed and the composer can reuse the previous output
                if ((mask and 0x11) == 16 && scope.B()) {
                    scope.S()
                } else {
                    val downloadIcon = b0_2.p(R.drawable.download_black, 0, scope)
                    r_2.a(downloadIcon, null, null, 0L, scope, 56, 12)
                    val spacerModifier = p1_2.o(m_2.a, 4)
                    x1.d_2.e(scope, spacerModifier)
                    val saveString = b_2.u(R.string.save, scope)
                    val textSize = qr.d_2.k0(14)
                    j2_2.a(saveString, null, 0L, textSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, scope, 24576, 0, 262126)
                }
                return
            }
            2 -> {
            }
            else -> {
                val scope = p2 as w_2
                val mask = (bitmask as Number).toInt()
                if ((mask and 0x11) == 16 && scope.B()) {
                    scope.S()
                } else {
                    val saveString = b_2.u(R.string.save, scope)
                    val weight = t_2.k
                    val packed18 = qr.d_2.k0(18)
                    StyledText(saveString, null, v3.r_2.e, packed18, weight, 0L, null, null, 0L, 0, false, 0, 0, null, null, scope, 200064, 0, 131026)
                }
                return
            }
        }
        val rowScope = p1 as n1_2
        val scope = p2 as w_2
        val bitmask2 = (bitmask as Number).toInt()
        // Adds whether the row scope changed to the mask before the skip check
        val isGapAware = ((if ((bitmask2 and 6) == 0) bitmask2 or (if (scope.f(rowScope)) 4 else 2) else bitmask2) and 0x13) == 18
        if (isGapAware && scope.B()) {
            scope.S()
            return
        }
        val columnModifier = n1_2.a(rowScope, m_2.a, 1f)
        val alignment = c_2.n
        val policy = v_2.a(j_2.d, alignment, scope, 54)
        val compositionKey = scope.T.hashCode()
        val compositionLocals = scope.l()
        val modifier = a_2.c(scope, columnModifier)
        val factory = g_2.b
        // Emit the layout node, creating it on first composition
        scope.c0()
        if (scope.S) {
            scope.k(factory)
        } else {
            scope.m0()
        }
        // Policy, composition locals, key, modifier and g_2.g are handed over in this order, all
        // before either text is emitted and before scope.p(true).
        l_2.I(scope, policy, g_2.e)
        l_2.I(scope, compositionLocals, g_2.d)
        l_2.y(scope, compositionKey, g_2.f)
        l_2.D(scope, g_2.g)
        l_2.I(scope, modifier, g_2.c)
        val watchAdsString = b_2.u(R.string.upsell_watch_ads, scope)
        val weight = t_2.m
        val packed20 = qr.d_2.k0(20)
        val colorWhite = v3.r_2.e
        StyledText(watchAdsString, null, colorWhite, packed20, weight, 0L, null, k(3), 0L, 0, false, 0, 0, null, null, scope, 200064, 0, 130514)
        val saveString = b_2.u(R.string.save, scope)
        val packed16 = qr.d_2.k0(16)
        // The save label uses white at 0.5 alpha and size 16 against the headline's 20, and passes
        // null where the headline passes weight t_2.m.
        val grayAlpha = v3.r_2.b(colorWhite, 0.5f)
        StyledText(saveString, null, grayAlpha, packed16, null, 0L, null, k(3), 0L, 0, false, 0, 0, null, null, scope, 3456, 0, 130546)
        scope.p(true)
    }

    companion object {
        @JvmField
        val fadeComponent = ButtonSceneContent(0)
        @JvmField
        val buttonComponent = ButtonSceneContent(1)
        @JvmField
        val upsellComponent = ButtonSceneContent(2)
        @JvmField
        val saveComponent = ButtonSceneContent(3)
    }
}
