/*
 * Implements a two-argument callback whose branch is chosen by kind, so one class serves five
 * branches that each cast first, second and third to their own types. Every branch casts p1 to w_2
 * and p2 to an Int flag word, does its work only when a flag test passes, and otherwise calls
 * app.camera.dynamicrange.S(). Branches 1 and 0 cache a built lambda and rebuild it when w.f
 * reports a changed capture or the cached value is the q_2.a marker; every path returns Unit.
 */
package app.colorize4

import app.dispatch.i1_2
import app.dispatch.l_2
import app.dispatch.q_2
import app.dispatch.w_2
import app.state3.ResultBox
import app.support.ClassReferences
import app.ui.actions.ActionRow
import app.ui.component.SelectOnClick
import app.ui.compose.ModifierFactoryLambda
import app.ui.SwitchLambda
import i3.r_2
import m4.b0_2
import o3.m_2
import o4.g_2
import v1.k
import v3.m0_2
import x1.p1_2
import x2.b2_2
import x2.d2_2
import x2.q2_2

class ScreenContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind to 4, which matches no case in invoke and so reaches the else branch; the
     * parameters arrive as first, third, second but are stored as first, second, third.
     */
    constructor(first: ResultBox?, third: ResultBox?, second: Function1<*, *>) : this(first, second, third, 4)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            3 -> {
                val w = p1 as w_2
                val i = (p2 as Number).toInt()
                // Passes the low bit of i and whether its low two bits differ from 2: i = 2 gives
                // 0 and false, while i = 3 gives 1 and true.
                if (app.camera.dynamicrange.P(i and 1, (i and 3) != 2)) {
                    val source = first as o1.r1_2
                    val inspectorInfo = p4.r1_2.a
                    val factory = ModifierFactoryLambda(source, 8)
                    val modifier = o3.a_2.a(m_2.a, inspectorInfo, factory)
                    val content = second as r_2
                    val contentArg = third as q2_2
                    val measurePolicy = x1.p_2.d(o3.c_2.a, false)
                    val keyHash = java.lang.Long.hashCode(app.camera.dynamicrange.T)
                    val localMap = w.l()
                    val materialized = o3.a_2.c(w, modifier)
                    val nodeFactory = g_2.b
                    // From w.c0() to w.p(true) the order is fixed: the app.camera.dynamicrange.S
                    // check picks w.k(nodeFactory) or w.m0(), the measure policy, local map and
                    // materialized modifier go to l_2.I with g_2 members around the key-hash step,
                    // and content runs last with contentArg and 6.
                    w.c0()
                    if (app.camera.dynamicrange.S) {
                        w.k(nodeFactory)
                    } else {
                        w.m0()
                    }
                    l_2.I(w, measurePolicy, g_2.e)
                    l_2.I(w, localMap, g_2.d)
                    val setKeyHash = g_2.f
                    // Store the key hash when inserting or when it changed
                    if (app.camera.dynamicrange.S || app.camera.dynamicrange.M() != keyHash) {
                        r1.z_2.n(keyHash, w, keyHash, setKeyHash)
                    }
                    l_2.I(w, materialized, g_2.c)
                    content.invoke(contentArg, w, 6)
                    w.p(true)
                } else {
                    app.camera.dynamicrange.S()
                }
            }
            2 -> {
                val w = p1 as w_2
                val i = (p2 as Number).toInt()
                if (app.camera.dynamicrange.P(i and 1, (i and 3) != 2)) {
                    val target = d2_2.a
                    val shape = first as k
                    val colors = second as b2_2
                    val graphicsShape = third as m0_2
                    target.a(shape, m_2.a, colors, graphicsShape, w, 114822144)
                } else {
                    app.camera.dynamicrange.S()
                }
            }
            1 -> {
                val w = p1 as w_2
                val i = (p2 as Number).toInt()
                val thirdContent = third as r_2
                val secondContent = second as r_2
                val firstContent = first as r_2
                if (app.camera.dynamicrange.P(i and 1, (i and 3) != 2)) {
                    val modifier = p1_2.d(m_2.a, 1.0f)
                    // Uses or rather than ||, so w.f is called for all three contents even when
                    // the first already reports a change.
                    val changed = w.f(firstContent) or w.f(secondContent) or w.f(thirdContent)
                    var remembered = app.camera.dynamicrange.M()
                    if (changed || remembered === q_2.a) {
                        // The cached lambda keeps the contents in first, second, third order with
                        // kind 18 and is passed to b0_2.c together with the modifier built from
                        // 1.0f.
                        remembered = SwitchLambda(firstContent, secondContent, thirdContent, 18)
                        w.j0(remembered)
                    }
                    b0_2.c(modifier, remembered as Function2<*, *, *>, w, 6, 0)
                } else {
                    app.camera.dynamicrange.S()
                }
            }
            0 -> {
                val w = p1 as w_2
                val i = (p2 as Number).toInt()
                val state = third as i1_2<*>
                val onSelect = second as Function1<*, *>
                // The flag test here is inline: low two bits other than 2 always run the body,
                // while exactly 2 runs it only when B() returns false.
                if ((i and 3) != 2 || !app.camera.dynamicrange.B()) {
                    val onDismiss = first as () -> Unit
                    app.camera.dynamicrange.Y(-1633490746)
                    val changed = w.f(onSelect) or w.f(state)
                    var remembered = app.camera.dynamicrange.M()
                    if (changed || remembered === q_2.a) {
                        remembered = SelectOnClick(onSelect, state, 1)
                        w.j0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    w.p(false)
                    ActionRow.show(0, w, onDismiss, onClick, null)
                } else {
                    app.camera.dynamicrange.S()
                }
            }
            else -> {
                val w = p1 as w_2
                val i = (p2 as Number).toInt()
                if ((i and 3) != 2 || !app.camera.dynamicrange.B()) {
                    val left = first as ResultBox?
                    val right = third as ResultBox?
                    val bothPresent = left != null && right != null
                    ClassReferences.PairContent(left, right, bothPresent, second as Function1<*, *>, w, 0)
                } else {
                    app.camera.dynamicrange.S()
                }
            }
        }
        return Unit
    }
}
