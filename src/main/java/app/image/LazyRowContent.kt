/*
 * Bundles three single-argument lambdas behind one Function1, chosen by kind. Kind 0 fills a
 * z1.e_2 scope with tool items and an optional toolbar action. Kind 1 turns a Float delta into a
 * target offset for an OffsetAnimationTask. Kind 2 adds labelled actions to a w4.z_2 receiver
 * depending on a sheet's anchored value. The constructors store their arguments in seven slots
 * that invoke casts back per kind.
 */
package app.image

import app.dispatch.i1_2
import app.dispatch.o3_2
import app.anim.OffsetAnimationTask
import app.beforeafter.ActionRunner
import app.beforeafter.readFloat
import app.beforeafter.readOffset
import app.state3.ResultBox
import app.callbacks.CallbackLambda
import app.items.ToolItemLambda
import app.sheet.SheetActionLambda
import app.tool.intent.ToolItem
import i3.r_2
import oq.b0_2
import w4.l_2
import x2.q1_2
import x2.r1_2

// Lambda shared by three call sites; [kind] selects the behaviour.
class LazyRowContent : Function1<Any?, Any?> {
    val kind: Int
    val first: Boolean
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: () -> Unit
    val seventh: Any?

    constructor(enabled: Boolean, index: Int?, label: String?, tools: ResultBox<*>, insertIndex: Int?, callback: () -> Unit, itemContent: r_2) {
        kind = 0
        first = enabled
        second = index
        third = label
        fourth = tools
        fifth = insertIndex
        sixth = callback
        seventh = itemContent
    }

    /**
     * Slots are not filled in parameter order: floatState goes to fifth, sizeState to third and
     * animatable to fourth, and the kind 1 branch of invoke reads them from those same slots.
     */
    constructor(reversed: Boolean, scope: oq.z_2, floatState: o3_2, sizeState: i1_2<*>, animatable: o1.c_2, callback: () -> Unit, secondState: i1_2<*>) {
        kind = 1
        first = reversed
        second = scope
        fifth = floatState
        third = sizeState
        fourth = animatable
        sixth = callback
        seventh = secondState
    }

    /**
     * As in kind 1, expandLabel is kept in fifth and collapseLabel in fourth, matching the kind 2
     * branch of invoke.
     */
    constructor(enabled: Boolean, sheetState: q1_2, dismissLabel: String, expandLabel: String, collapseLabel: String, callback: () -> Unit, scope: oq.z_2) {
        kind = 2
        first = enabled
        second = sheetState
        third = dismissLabel
        fifth = expandLabel
        fourth = collapseLabel
        sixth = callback
        seventh = scope
    }

    public override fun invoke(p0: Any?): Any? {
        when (this.kind) {
            0 -> {
                val index = this.second as Int?
                val label = this.third as String?
                val tools = (this.fourth as ResultBox<*>).value
                val insertIndex = this.fifth as Int?
                val itemContent = this.seventh as r_2
                val scope = p0 as z1.e_2
                // The action is offered only when enabled is true and both index and label are
                // non-null, which keeps the !! reads in ToolbarItemContent from failing.
                val showAction = this.first && index != null && label != null
                (tools as Iterable<*>).forEachIndexed { position, element ->
                    val tool = element as ToolItem
                    // The action goes before the tool at position insertIndex: with three tools
                    // and insertIndex 1, the order is tool 0, action, tool 1, tool 2.
                    if (showAction && insertIndex != null && insertIndex == position) {
                        z1.e_2.p(scope, r_2(-1991010409, ToolbarItemContent(index, label, this.sixth, 0), true))
                    }
                    z1.e_2.p(scope, r_2(-488742148, ToolItemLambda(2, itemContent, tool), true))
                }
                // A null insertIndex, or one at or past the list size, puts the action after every
                // tool. A negative insertIndex matches no position and fails this test, so no
                // action is emitted.
                if (showAction && (insertIndex == null || insertIndex >= (tools as List<*>).size)) {
                    z1.e_2.p(scope, r_2(2048290776, ToolbarItemContent(index, label, this.sixth, 1), true))
                }
                return Unit
            }

            1 -> {
                val scope = this.second as oq.z_2
                val floatState = this.fifth as o3_2
                val sizeState = this.third as i1_2<*>
                val animatable = this.fourth as o1.c_2
                val secondState = this.seventh as i1_2<*>
                val delta = p0 as Float
                // reversed flips the sign, so a delta of 10 becomes -10.
                val offset = if (this.first) -delta else delta
                // The upper 32 bits of the value from readOffset(sizeState) become the float upper
                // argument; together with 0 and the sum of the current float and the signed delta,
                // they feed zn.f_2.b to give the target.
                val target = zn.f_2.b(readFloat(floatState) + offset, 0.0f, (readOffset(sizeState) shr 32).toInt().toFloat())
                b0_2.w(scope, null, null, OffsetAnimationTask(animatable, target, this.sixth, sizeState, secondState, null), 3)
                return Unit
            }

            else -> {
                val sheetState = this.second as q1_2
                val anchoredState = sheetState.d
                val dismissLabel = this.third as String
                val expandLabel = this.fifth as String
                val collapseLabel = this.fourth as String
                val scope = this.seventh as oq.z_2
                val receiver = p0 as w4.z_2
                // When first is false, nothing is added to the receiver.
                if (this.first) {
                    val dismissAction = CallbackLambda(5, this.sixth)
                    receiver.a(l_2.v, w4.a_2(dismissLabel, dismissAction))
                    val value = anchoredState.g.value as r1_2
                    val partiallyExpanded = r1_2.PartiallyExpanded
                    // At most one of the expand and collapse actions is added. Expand is added
                    // when the current value is PartiallyExpanded, and collapse only when it is
                    // not but PartiallyExpanded is a key of anchoredState.d().a.
                    if (value == partiallyExpanded) {
                        val expandAction = SheetActionLambda(sheetState, scope, sheetState, 7)
                        receiver.a(l_2.t, w4.a_2(expandLabel, expandAction))
                    } else if (anchoredState.d().a.containsKey(partiallyExpanded)) {
                        val collapseAction = ActionRunner(15, sheetState, scope)
                        receiver.a(l_2.u, w4.a_2(collapseLabel, collapseAction))
                    }
                }
                return Unit
            }
        }
    }
}
