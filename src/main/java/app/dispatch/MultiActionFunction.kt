/*
 * Runs one of five bodies chosen by kind, each combining the captured target, argument and int
 * with the call's argument. Kind 0 scans a table of packed one-byte slot tags and removes the
 * entries whose stored number differs from the captured one. Kinds 1 and 3 place a placeable at an
 * offset computed from the target, and kind 2 passes a list's size and per-item functions to a
 * scope. Every other kind builds an EnhanceCall and hands it to oq.b0_2.w.
 */
package app.dispatch

import app.dispatch.a0_2
import app.dispatch.e0_2
import app.dispatch.g2_2
import app.dispatch.m0_2
import app.dispatch.ActionFunction
import app.carousel.CarouselItemContent
import app.lists.ListIndexFunction
import app.selectors.KeyFunction
import app.state3.ResultBox
import app.work2.EnhanceCall

/**
 * Single-argument function over two captured objects and a captured int; [kind] selects the body.
 */
class MultiActionFunction(
    val target: Any?,
    val number: Int,
    val argument: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Accepts argument before number and reorders them into the primary constructor, so both forms
     * store the same fields.
     */
    constructor(target: Any?, argument: Any?, number: Int, kind: Int) : this(target, number, argument, kind)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = target as g2_2
                val instances = argument as l1.e0_2
                val composition = p1 as a0_2
                // Work happens only when scope.e equals the captured number, the instances equal
                // scope.f and the composition is an e0_2. Otherwise Unit is returned at once.
                if (scope.e == number && instances == scope.f && composition is e0_2) {
                    val metadata = instances.a
                    // Each metadata word packs eight one-byte slot tags. lastIndex is the size
                    // minus 2, so a one-word array gives -1 and the scan is skipped.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slot = metadata[group]
                            // Only groups that hold at least one occupied slot.
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // For every group before lastIndex the shift yields 0, which gives
                                // 8 slots. At group == lastIndex, (0).inv() is -1 and ushr 31
                                // gives 1, so 7 slots are scanned and the loop then breaks below.
                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                for (offset in 0 until slotCount) {
                                    // Occupied slot.
                                    if ((slot and 0xffL) < 128L) {
                                        // A slot's position is the group times 8 plus the offset;
                                        // for example, group 2 with offset 3 is index 19 in b and
                                        // c.
                                        val index = (group shl 3) + offset
                                        val instance = instances.b[index]
                                        // An entry is removed when its stored number in c differs
                                        // from the captured number. Entries with a matching number
                                        // are left untouched.
                                        val remove = instances.c[index] != number
                                        if (remove) {
                                            val observations = composition.g
                                            c8.f_2.L(observations, instance, scope)
                                            if (instance is m0_2) {
                                                if (!observations.c(instance)) {
                                                    c8.f_2.N(composition.j, instance)
                                                }
                                                scope.g?.k(instance)
                                            }
                                        }
                                        if (remove) {
                                            instances.f(index)
                                        }
                                    }
                                    // Shifting by 8 moves the next slot's tag into the low byte
                                    // for the occupancy test.
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val state = target as g2.z1_2
                val placeable = argument as m4.i1_2
                val placementScope = p1 as m4.h1_2
                val offset = state.b
                val scroller = state.a
                val transformed = state.c
                // state.d is invoked on every call, and its result may be null. In that case null
                // is passed on in place of its a field.
                val layoutResult = state.d.invoke() as g2.s1_2?
                val cursorRect = g2.s0_2.m(placementScope, offset, transformed, layoutResult?.a, false, placeable.a)
                scroller.a(t1.l1_2.Vertical, cursorRect, number, placeable.b)
                // The placeable goes at x 0, with y equal to the negated, rounded value of h();
                // for example, 12.6 gives a y offset of -13.
                m4.h1_2.p(placementScope, placeable, 0, Math.round(-scroller.a.h()))
                return Unit
            }
            2 -> {
                val pageResult = target as ResultBox
                val summary = argument as (Any?) -> Any?
                val controlScope = p1 as z1.e_2
                // The list size becomes the item count. The same list feeds the key function, the
                // index function and the per-item content.
                val carouselResults = pageResult.value as List<*>
                val keyFunction = KeyFunction(20)
                val pageWrapperIndex = carouselResults.size
                val snapKey = ActionFunction(15, keyFunction, carouselResults)
                val helperLayoutResult = ListIndexFunction(carouselResults, 15)
                val preEditTransform = CarouselItemContent(carouselResults, number, summary)
                val centroidRef = i3.r_2(2_039_820_996, preEditTransform, true)
                controlScope.q(pageWrapperIndex, snapKey, helperLayoutResult, centroidRef)
                return Unit
            }
            3 -> {
                val layout = target as r1.x1_2
                val placeable = argument as m4.i1_2
                val subMeasureResult = p1 as m4.h1_2
                val invContent = layout.o.a.h()
                var strategyColorId = invContent
                if (invContent < 0) {
                    strategyColorId = 0
                }
                // The value from h() is clamped to at least 0, capped at number and negated. With
                // number 30, h() of 50 gives -30, h() of 10 gives -10 and h() of -5 gives 0.
                val blendedScoreId = -(if (strategyColorId <= number) strategyColorId else number)
                val bandIndex = layout.p
                // layout.p picks the axis: true moves the placeable vertically and false moves it
                // horizontally, with the other coordinate set to 0.
                val palette_w = if (bandIndex) 0 else blendedScoreId
                val palette_h = if (!bandIndex) 0 else blendedScoreId
                // The a flag is set to true just before the call to r and set back to false right
                // after it.
                subMeasureResult.a = true
                m4.h1_2.r(subMeasureResult, placeable, palette_w, palette_h)
                subMeasureResult.a = false
                return Unit
            }
            else -> {
                val scope = target as oq.z_2
                val state = argument as o1.c_2
                val floatValue = p1 as Float
                // The state, the float argument and the number go into an EnhanceCall, which is
                // passed to w together with the scope. Whatever w returns becomes the result.
                return oq.b0_2.w(scope, null, null, EnhanceCall(state, floatValue, number, null, 1), 3)
            }
        }
    }
}
