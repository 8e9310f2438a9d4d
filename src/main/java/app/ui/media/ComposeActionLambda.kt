/*
 * Holds three captured values and a kind. On invoke, it casts them, together with the call's
 * arguments, to the types that kind expects and forwards them to one call or state update. Kinds 0
 * to 5, 7 and 8 treat p1 as o_2 and pass it, plus a W.b_2.E result, as the last two arguments.
 * Kind 6 builds and returns a value, and every other kind writes two float states. A kind paired
 * with captured values of other types fails with ClassCastException at its first cast.
 */
package app.ui.media

import B9.D_2
import Sa.A_2
import W.X_2
import W.o_2
import com.google.android.gms.internal.measurement.u1_2
import com.google.android.gms.internal.measurement.w1_2
import kotlin.Unit
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel
import app.bottombar.F_2
import app.scroll.p0_2

class ComposeActionLambda : (Any?, Any?) -> Any? {
    private val kind: Int
    private val first: Any?
    private val second: Any?
    private val third: Any?

    constructor(first: Any?, second: Any?, third: X_2<*>, kind: Int) {
        // kind alone decides which branch invoke runs, so it must agree with the runtime types of
        // first, second and third.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    // the fourth argument is not used
    constructor(first: Any?, second: Any?, third: m9.f_2<*>, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val content = p1 as o_2
                // Each branch passes its own constant to W.b_2.E, here 7, and hands the result on
                // unchanged as the final argument.
                val scalars = W.b_2.E(7)
                val current = this.second as AiPresetThemeModel
                val onSelect = this.third as Function1<Any?, Unit>
                z0.c_2.E(this.first as i0.p_2, current, onSelect, content, scalars)
            }
            1 -> {
                val content = p1 as o_2
                val scalars = W.b_2.E(7)
                val values = this.second as List<*>
                val items = this.third as Fe.b_2
                Db.b_2.c(this.first as i0.p_2, values, items, content, scalars)
            }
            2 -> {
                val content = p1 as o_2
                val scalars = W.b_2.E(1)
                val options = this.second as List<*>
                val selected = this.third as Function1<Any?, Unit>
                u1_2.j(this.first as i0.m_2, options, selected, content, scalars)
            }
            3 -> {
                val content = p1 as o_2
                val scalars = W.b_2.E(1)
                val onDismiss = this.second as Function0<Unit>
                val onApply = this.third as Function1<Any?, Unit>
                z0.c_2.P(this.first as Function0<Unit>, onDismiss, onApply, content, scalars)
            }
            4 -> {
                val content = p1 as o_2
                val scalars = W.b_2.E(7)
                val onBack = this.second as Function0<Unit>
                val onOpenSettings = this.third as Function0<Unit>
                w1_2.l(this.first as Function0<Unit>, onBack, onOpenSettings, content, scalars)
            }
            5 -> {
                val content = p1 as o_2
                val scalars = W.b_2.E(385)
                val animationSpec = this.third as e0.d_2
                a.a_2.f(this.first as Fe.b_2, this.second as Fe.b_2, animationSpec, content, scalars)
            }
            6 -> {
                // Only this branch reads both arguments, p1 as an Int and p2 as a Boolean, and
                // captures them in the ge.g_2 passed on.
                val scope = p1 as Int
                val animatable = p2 as Boolean
                val progress = this.second as v.d_2<Float, *>
                val action = this.third as X_2<Boolean>
                // Returns the A_2.s result directly; every other branch falls through to return
                // Unit.
                return A_2.s(
                    this.first as Sa.y_2,
                    null,
                    null,
                    ge.g_2(scope, progress, animatable, action, null),
                    3
                )
            }
            7 -> {
                val content = p1 as o_2
                val scalars = W.b_2.E(1)
                val onDismiss = this.third as Function1<Any?, Unit>
                F_2.b(this.first as Lc.f_2, this.second as Lc.f_2, onDismiss, content, scalars)
            }
            8 -> {
                val content = p1 as o_2
                val scalars = W.b_2.E(1)
                val onBack = this.third as Function0<Unit>
                u1.c_2.a(this.first as i0.m_2, this.second as Function0<Unit>, onBack, content, scalars)
            }
            else -> {
                val content = p1 as p0_2
                val density = p2 as o0.b_2
                val rowWidth = this.first as D_2
                val textWidth = this.second as X_2<Float>
                val containerWidth = this.third as X_2<Float>
                // textWidth is reset to 0 in the same call that sets containerWidth, so both
                // states change together.
                textWidth.setValue(0.0f)
                // Reads the high 32 bits of density.a as a Float bit pattern and subtracts
                // rowWidth.a; if those bits hold 300f and rowWidth.a is 120f, containerWidth
                // becomes 180f.
                containerWidth.setValue(Float.fromBits((density.a shr 32).toInt()) - rowWidth.a)
            }
        }
        return Unit
    }
}
