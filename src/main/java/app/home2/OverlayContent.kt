/*
 * Holds one Function3 class that serves three unrelated item bodies, fed by the untyped first and
 * second fields. Kind 0 draws a SectionDivider and, when enabled, FilterTabs whose selection
 * callback is an OnIntentHandler over onIntent. Kind 1 draws nothing and returns a label colour
 * from s2.n0_2 colours and an interaction source. Any other kind builds a row holding a 22f box,
 * with a circle sized from progress and a check icon scaled through an AnimatedLayerBlock,
 * followed by the saved-to-device text. Every branch casts p2 to the composer and p3 to a Number,
 * so callers must pass them in that order.
 */
package app.home2

import a3.*
import app.support.composeValue
import o1.d
import o3.G
import components.FilterTabs
import components.SectionDivider
import effects.AnimatedLayerBlock
import home.EnhanceFilter
import intents.OnIntentHandler
import tap.photo.boost.restoration.R
import theme.AppColors
import theme.AppShapes

/**
 * Shared content lambda; [kind] selects what it renders:
 * 0 - filter tabs item, 1 - a colour picked from focus and enabled state,
 * 2 - the "saved to device" badge.
 */
class OverlayContent(
    val enabled: Boolean,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Places colors in first and interactionSource in second, and fixes kind to 1, matching the
     * casts the kind 1 branch makes.
     */
    constructor(colors: s2.n0_2, enabled: Boolean, interactionSource: v1.k) :
        this(enabled, colors, interactionSource, 1)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // This object is compared by identity with M()'s result to decide whether a callback
        // object must be built afresh.
        val empty = a3.q_2.a
        when (kind) {
            0 -> {
                val composer = p2 as a3.w_2
                val changed = (p3 as Number).toInt()
                val onIntent = second as Function1<*, *>
                // This is the same skip test the item bodies in this package use: changed = 16
                // with B() true skips drawing, while changed = 17 draws.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.S()
                } else {
                    val spacing = 8f
                    SectionDivider(x1.d_2.z(o3.m_2.a, 0.0f, spacing, 0.0f, 0.0f, 13), composer, 6)
                    // first is cast to EnhanceFilter only inside this branch, so when enabled is
                    // false, first may hold any value.
                    if (enabled) {
                        val selectedFilter = first as EnhanceFilter
                        composer.Y(5004770)
                        val handlerChanged = composer.f(onIntent)
                        var handler = composer.M()
                        // A new OnIntentHandler is built only when composer.f(onIntent) is true or
                        // M() returns the q_2.a object. Otherwise the earlier handler is reused.
                        if (handlerChanged || handler === empty) {
                            handler = OnIntentHandler(24, onIntent)
                            composer.j0(handler)
                        }
                        val onSelect = handler as Function1<*, *>
                        composer.p(false)
                        FilterTabs(null, selectedFilter, onSelect, composer, 0)
                    }
                }
                return Unit
            }

            1 -> {
                val composer = p2 as a3.w_2
                (p3 as Number).toInt()
                val colors = first as s2.n0_2
                val interactionSource = second as v1.k
                // Material's text field label colour (TextFieldColors.labelColor, never in error): a disabled state
                // gives the disabled colour, whatever the focus; an enabled one the focused or the unfocused colour.
                // Kind 1 returns a color value, while the other kinds return Unit.
                return composeValue(composer) { colors.labelColor(enabled, false, interactionSource).value }
            }

            else -> {
                val composer = p2 as a3.w_2
                (p3 as Number).toInt()
                val badgeBackground = v3.r_2.b
                val shape = f2.g_2.a
                val mod = o3.m_2.a
                // When enabled, an r1.n_2.i step with 0.1f, v3.r_2.e and the badge shape is
                // chained after the background. When disabled, mod is chained in its place.
                val rowModifier = x1.d_2.v(
                    r1.n_2.h(mod, badgeBackground, shape)
                        .G(if (enabled) r1.n_2.i(0.1f, v3.r_2.e, mod, shape) else mod),
                    10f
                )
                val arrangement = x1.j_2.h(5f, o3.c_2.n)
                val verticalAlignment = o3.c_2.k
                // Both first and second must be o1.c_2 values in this branch: first sets the
                // circle size and second feeds the icon's layer block.
                val progress = first as o1.c_2
                val iconScale = second as o1.c_2

                // Row
                val rowPolicy = x1.l1_2.a(arrangement, verticalAlignment, composer, 54)
                val rowKeyHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowMaterialized = o3.a_2.c(composer, rowModifier)
                val nodeFactory = o4.g_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                val setMeasurePolicy = o4.g_2.e
                a3.l_2.I(composer, rowPolicy, setMeasurePolicy)
                val setLocals = o4.g_2.d
                a3.l_2.I(composer, rowLocals, setLocals)
                val setKeyHash = o4.g_2.f
                a3.l_2.y(composer, rowKeyHash, setKeyHash)
                val applyOnDeviceChange = o4.g_2.g
                a3.l_2.D(composer, applyOnDeviceChange)
                val setModifier = o4.g_2.c
                a3.l_2.I(composer, rowMaterialized, setModifier)

                // Outer box holding the check mark
                val outerModifier = x1.p1_2.j(mod, 22.0f)
                val center = o3.c_2.e
                val outerPolicy = x1.p_2.d(center, false)
                val outerKeyHash = composer.T.hashCode()
                val outerLocals = composer.l()
                val outerMaterialized = o3.a_2.c(composer, outerModifier)
                composer.c0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                a3.l_2.I(composer, outerPolicy, setMeasurePolicy)
                a3.l_2.I(composer, outerLocals, setLocals)
                // Unlike the row, the outer box sends the key hash and the applyOnDeviceChange
                // setter through one fd.a_2.r call, which receives the composer twice.
                fd.a_2.r(outerKeyHash, composer, setKeyHash, composer, applyOnDeviceChange)
                a3.l_2.I(composer, outerMaterialized, setModifier)

                // Inner circle sized by the progress animation
                val circleModifier = r1.n_2.h(
                    x1.p1_2.j(mod, (progress.d() as Number).toFloat()),
                    AppColors.primary,
                    AppShapes.circle
                )
                val innerPolicy = x1.p_2.d(o3.c_2.a, false)
                val innerKeyHash = composer.T.hashCode()
                val innerLocals = composer.l()
                val innerMaterialized = o3.a_2.c(composer, circleModifier)
                composer.c0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                a3.l_2.I(composer, innerPolicy, setMeasurePolicy)
                a3.l_2.I(composer, innerLocals, setLocals)
                fd.a_2.r(innerKeyHash, composer, setKeyHash, composer, applyOnDeviceChange)
                a3.l_2.I(composer, innerMaterialized, setModifier)

                val checkIcon = qj.b0_2.p(R.drawable.check_small, 0, composer)
                composer.Y(5004770)
                // This reuse test calls composer.h(iconScale), not f as kind 0 does. A new
                // AnimatedLayerBlock is built only when h returns true or M() returns the q_2.a
                // object.
                val scaleChanged = composer.h(iconScale)
                var layerBlock = composer.M()
                if (scaleChanged || layerBlock === empty) {
                    layerBlock = AnimatedLayerBlock(iconScale, 0)
                    composer.j0(layerBlock)
                }
                val onLayer = layerBlock as Function1<*, *>
                composer.p(false)
                val iconModifier = x1.p1_2.j(v3.x_2.n(mod, onLayer), 12f)
                val alignedIcon = x1.t_2.a.a(iconModifier, center)
                val contentColor = v3.r_2.e
                qy.b_2.e(checkIcon, null, alignedIcon, contentColor, composer, 3128, 0)
                // This branch makes three c0() calls and three p(true) calls. These two follow the
                // check icon, and the last follows the text.
                composer.p(true)
                composer.p(true)
                // The text is drawn after those two calls inside the row built first. It uses the
                // same v3.r_2.e colour as the icon and passes qr.d_2.k0(15) as a further argument.
                qy.y_2.k(
                    qo.b_2.u(R.string.share_saved_to_device, composer), null, contentColor,
                    qr.d_2.k0(15), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
                )
                composer.p(true)
                return Unit
            }
        }
    }
}
