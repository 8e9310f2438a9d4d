/*
 * Composable pieces of the tool bar, plus small color and scroll helpers. ToolButton draws a box
 * with an optional selection background behind a column that holds the icon and then the label
 * text. ToolList lays the tools out in a row on the toolbar background and caches a LazyToolList
 * as its content. Both fold each parameter's check into a dirty bit field and skip drawing only
 * when every field reads unchanged and composer.x() is true. Both end by giving the current scope
 * a restart object built from the same arguments.
 */
package app.bottombar

import android.graphics.Color
import android.view.View
import C.d0_2
import Q.u2_2
import W.*
import a3.d
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import app.welratro.ToolButtonClick
import theme.AppColors
import app.toolbutton.ToolButtonRestart
import app.toolclick.ToolClickAction
import app.ui.misc.ObjectHolder
import app.widgets.ToolWidgets
import com.google.android.gms.internal.measurement.C1_2
import w.u0_2

object ToolsHeader {

    fun ToolButton(
        modifier: i0.p_2?,
        selected: Boolean,
        labelRes: Int,
        iconRes: Int,
        onClick: ToolClickAction,
        composer: W.o_2,
        changed: Int,
    ) {
        composer.V(-960961012)
        // Bits of 6 are always set. selected gives 32 or 16, labelRes 256 or 128, iconRes 2048 or
        // 1024 and onClick 16384 or 8192, taking the higher value when the check reports a change.
        val dirty = changed or 6 or (if (composer.h(selected)) 32 else 16) or (if (composer.e(labelRes)) 256 else 128) or
            (if (composer.e(iconRes)) 2048 else 1024) or (if (composer.i(onClick)) 16384 else 8192)
        // The skip test holds only when all four checks are false and bit 0 of changed is clear.
        // For example, changed = 0 gives dirty 9366, which masks to 9362. If selected reports a
        // change, 32 replaces 16 and the masked value 9346 forces the body to run.
        val restartModifier: i0.p_2?
        if ((dirty and 0x2493) == 9362 && composer.x()) {
            composer.N()
            // On the skip path the caller's modifier goes to the restart object; the drawing path
            // passes base instead.
            restartModifier = modifier
        } else {
            val base = i0.m_2.a
            val boxModifier = i0.a_2.a(androidx.compose.foundation.layout.d_2.m(base, 64f), ToolButtonClick(onClick, 14))
            val boxPolicy = C.r_2.d(i0.c_2.a, false)
            val boxKeyHash = composer.P
            val boxLocals = composer.m()
            val boxMaterialized = i0.a_2.c(composer, boxModifier)
            val constructor = H0.i_2.b
            composer.X()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            val setMeasurePolicy = H0.i_2.e
            W.b_2.A(composer, boxPolicy, setMeasurePolicy)
            val setLocals = H0.i_2.d
            W.b_2.A(composer, boxLocals, setLocals)
            val setKeyHash = H0.i_2.f
            // The key hash goes to o2.u_2.v only when composer.O is set or the value from H()
            // differs from it. The column below repeats the same order of steps.
            if (composer.O || composer.H() != boxKeyHash) {
                o2.u_2.v(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = H0.i_2.c
            W.b_2.A(composer, boxMaterialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            composer.T(461956222)
            if (selected) {
                ToolWidgets.SelectionBackground(null, composer, 6)
            }
            composer.p(false)
            // Icon above its label
            val columnModifier = androidx.compose.foundation.layout.a_2.m(boxScope.a(base, i0.c_2.e), 0.0F, 8f, 1)
            val horizontalAlignment = i0.c_2.n
            val columnPolicy = C.y_2.a(C.k_2.b, horizontalAlignment, composer, 48)
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnMaterialized = i0.a_2.c(composer, columnModifier)
            composer.X()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            W.b_2.A(composer, columnPolicy, setMeasurePolicy)
            W.b_2.A(composer, columnLocals, setLocals)
            if (composer.O || composer.H() != columnKeyHash) {
                o2.u_2.v(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            W.b_2.A(composer, columnMaterialized, setModifier)
            // Shifting dirty right by 9 moves the iconRes field down: unchanged 1024 becomes 2 and
            // changed 2048 becomes 4.
            val icon = u4.a_2.k0(iconRes, (dirty shr 9) and 0xe, composer)
            val label = z0.c_2.q0(labelRes, composer)
            val tint = p0.q_2.e
            te.i_2.a(icon, label, null, null, null, 0.0F, p0.j(5, tint), composer, 1572864, 60)
            C.c_2.b(composer, androidx.compose.foundation.layout.a_2.o(base, 0.0F, 4f, 0.0F, 0.0F, 13))
            u2_2.b(
                z0.c_2.q0(labelRes, composer), null, 0L, z0.c_2.j0(12), null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 3072, 0, 131062
            )
            composer.p(true)
            composer.p(true)
            restartModifier = base
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = ToolButtonRestart(restartModifier, selected, labelRes, iconRes, onClick, changed)
        }
    }

    @JvmStatic
    fun ToolList(
        isVerticalLayout: Boolean,
        list: ObjectHolder<*>,
        isActive: Boolean,
        onIntent: (Any?) -> Unit,
        composer: W.o_2,
        changed: Int,
    ) {
        composer.V(-816630958)
        // isVerticalLayout gives 4 or 2, list 32 or 16, isActive 256 or 128 and onIntent 2048 or
        // 1024. 0x493 keeps the unchanged bits plus bit 0, so 1170 means none of the four changed.
        val dirty = changed or (if (composer.h(isVerticalLayout)) 4 else 2) or (if (composer.g(list)) 32 else 16) or
            (if (composer.h(isActive)) 256 else 128) or (if (composer.i(onIntent)) 2048 else 1024)
        if ((dirty and 0x493) == 1170 && composer.x()) {
            composer.N()
        } else {
            val rowModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.d_2.c(i0.m_2.a, 1.0F)),
                AppColors.ToolbarBackground, p0.m_2.a
            )
            val spacing = 8f
            val contentPadding = d0_2(spacing, spacing, spacing, spacing)
            val arrangement = C.k_2.d
            composer.T(-268349734)
            // Each test matches one parameter's field against its changed value. If only list
            // changed, dirty and 0x70 is 32, so a new LazyToolList replaces the stored one.
            val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048) or
                ((dirty and 0x380) == 256)
            var content = composer.H()
            if (invalid || content === W.k_2.a) {
                // By argument order, isActive becomes the list's enabled flag and isVerticalLayout
                // its selected flag.
                content = LazyToolList(list, isActive, onIntent, isVerticalLayout)
                composer.e0(content)
            }
            composer.p(false)
            i2.c_2.n(
                rowModifier, null, contentPadding, arrangement, null, null, false, null, content as Function1<*, *>,
                composer, 24960, 490
            )
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = ToolListRestart(isVerticalLayout, list, isActive, onIntent, changed)
        }
    }

    fun resolveColorAttr(attr: Int, view: View): Int {
        val context = view.context
        // The attribute is looked up with the view's context and the view class's canonical name.
        val value = a.a_2.P(view.context, view.javaClass.canonicalName, attr)
        val resourceId = value.resourceId
        // A nonzero resourceId is resolved through the context's getColor; otherwise the raw data
        // field is returned as the color.
        if (resourceId != 0) {
            return context.getColor(resourceId)
        }
        return value.data
    }

    // Composites the overlay color, with its alpha scaled, over the background color
    fun withAlpha(overlayAlpha: Float, backgroundColor: Int, overlayColor: Int): Int {
        // The overlay's own alpha is multiplied and rounded first: alpha 200 with overlayAlpha
        // 0.25 becomes 50.
        return w1.a_2.b(w1.a_2.d(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)), backgroundColor)
    }

    fun rememberScrollState(composer: W.o_2): u0_2 {
        val inputs = arrayOf<Any>()
        val saver = ScrollState.Saver
        // The factory is rebuilt when composer.e(0) returns true or the stored slot holds W.k_2.a.
        // It creates a ScrollState at position 0, which goes with empty inputs and
        // ScrollState.Saver to C1_2.F0.
        val invalid = composer.e(0)
        var factory = composer.H()
        if (invalid || factory === W.k_2.a) {
            factory = { ScrollState(0) }
            composer.e0(factory)
        }
        return C1_2.F0(inputs, saver, factory as Function0<*>, composer, 0, 4) as u0_2
    }

    fun i0.p_2.scrollableLayout(
        scrollState: u0_2,
        isVerticalLayout: Boolean,
    ): i0.p_2 {
        // The flag picks vertical or horizontal scrolling of the same state.
        return if (isVerticalLayout) verticalScroll(scrollState) else horizontalScroll(scrollState)
    }
}
