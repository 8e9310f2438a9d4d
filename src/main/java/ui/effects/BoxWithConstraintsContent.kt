/*
 * Renders a horizontal slider inside a constraints-aware box. From the measured width and the
 * track, thumb and label sizes it works out the thumb progress in pixels and where the label sits.
 * It remembers the value-change, drag, pointer and stop handlers. It then emits a column with a
 * fading label above a box that holds the track and the thumb. The handler passed to p0.b is
 * SliderValueChangeBlock, which updates startState, reports the rounded value through valueState
 * and sets enabledState. enabledState in turn decides whether the label shows, and each remembered
 * handler is rebuilt only when its keys change.
 */
package ui.effects

import app.dispatch.i1_2
import app.dispatch.q_2
import app.dispatch.w_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import callbacks.DragStoppedCallback
import app.beforeafter.ToolUiComponents
import dragging.DragDeltaCallback
import fade.FadeComponents
import gestures.PointerInputHandler
import i3.s_2
import i4.h0_2
import kotlin.jvm.internal.Ref
import o3.m_2
import o3.p_2
import offsets.IntOffsetCallback
import oq.z_2
import p4.g1_2
import app.compose.ui.l0_2
import app.compose.ui.n1_2
import app.gesture.l1_2
import app.gesture.p0
import tapping.PointerCallback
import v1.k
import x1.p1_2
import x1.t_2
import x1.u_2
import x1.v_2

/**
 * trackHeight, thumbSize and thumbOffset are converted through the density's p0 on every
 * invocation that is not skipped.
 */
class BoxWithConstraintsContent(
    val spacing: Float,
    val range: ClosedFloatingPointRange<Float>,
    val valueState: i1_2<(Float) -> Unit>,
    val scope: z_2,
    val containerColor: Long,
    val onClick: () -> Unit,
    val trackHeight: Float,
    val modifierState: k,
    val thumbSize: Float,
    val thumbOffset: Float,
    val startState: i1_2<Float>,
    val endState: i1_2<Float>,
    val enabledState: i1_2<Boolean>,
    val text: String,
    val interactionSource: l0_2,
    val selected: Boolean,
    val enabled: Boolean,
    val elevation: Float
) : (u_2, w_2, Int) -> Unit {

    /**
     * Either skips through composer.S() or rebuilds everything below; skipping needs both the
     * dirty bits to match and composer.B() to agree.
     */
    override fun invoke(constraints: u_2, composer: w_2, changed: Int) {
        // When changed has none of the bits masked by 6, constraints are compared through
        // composer.f and the result is folded in, so the skip test sees whether they changed.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.f(constraints)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.B()) {
            composer.S()
        } else {
            // Held in a FloatRef so DragDeltaCallback receives the reference itself, while the
            // drag cache below is keyed on its element.
            val trackHeightPx = Ref.FloatRef()
            val width = l5.a_2.h(constraints.b)
            val density = composer.j(g1_2.h) as l5.c_2
            trackHeightPx.element = density.p0(trackHeight)
            val thumbPx = density.p0(thumbSize)
            val labelWidthPx = density.p0(thumbOffset)
            val edgePx = trackHeightPx.element
            val two = 2f
            // Width left after removing the track height from both sides; width 300 and edgePx 20
            // give 260.
            val containerPx = width - edgePx * two
            // Thumb travel in pixels, truncated to an Int; spacing 0.5 over 260 gives 130, and
            // this value also keys the thumb offset cache.
            val progress = (spacing * containerPx).toInt()
            // Centers the label above the current thumb position.
            val thumbPositionPx = (progress - (labelWidthPx / two - edgePx)).toInt()

            // The value from M() is reused unless containerPx, range or valueState changed, or the
            // slot still holds the q_2.a marker; Y opens the group and p(false) closes it, and the
            // later caches follow the same pattern.
            composer.Y(-1224400529)
            val handlerChanged = composer.c(containerPx) or composer.f(range) or composer.f(valueState)
            var cachedHandler = composer.M()
            val empty = q_2.a
            if (handlerChanged || cachedHandler === empty) {
                // Arguments map by position: startState becomes the accumulated position, endState
                // the pending offset, valueState the value listener and enabledState the label
                // flag, so their order must be kept.
                val block = SliderValueChangeBlock(containerPx, range, startState, endState, valueState, enabledState)
                composer.j0(block)
                cachedHandler = block
            }
            @Suppress("UNCHECKED_CAST")
            val handler = cachedHandler as (Float) -> Unit
            composer.p(false)
            // Because the handler is cached, p0.b gets the same function object across
            // recompositions until a key changes.
            val draggableState = p0.b(handler, composer, 0)

            composer.Y(-1746271574)
            val edgeChanged = composer.c(trackHeightPx.element)
            var cachedDrag = composer.M()
            if (edgeChanged || cachedDrag === empty) {
                // Rebuilt only when trackHeightPx.element changes; it shares startState and
                // endState with the value-change block.
                cachedDrag = DragDeltaCallback(trackHeightPx, startState, endState, 17)
                composer.j0(cachedDrag)
            }
            val onDrag = cachedDrag as Function2<*, *, *>
            composer.p(false)

            composer.Y(-1224400529)
            // Keyed on scope, draggableState, containerColor and onClick; enabledState is passed
            // in but is not a key.
            val pointerChanged = composer.h(scope) or composer.h(draggableState) or composer.e(containerColor) or
                composer.f(onClick)
            var cachedPointer = composer.M()
            if (pointerChanged || cachedPointer === empty) {
                cachedPointer = PointerCallback(scope, onClick, draggableState, containerColor, enabledState)
                composer.j0(cachedPointer)
            }
            val onPointer = cachedPointer as Function1<*, *>
            composer.p(false)

            val pointerKey = l5.f_2(trackHeight)
            composer.Y(-1633490746)
            val inputChanged = composer.f(onDrag) or composer.f(onPointer)
            var cachedInput = composer.M()
            if (inputChanged || cachedInput === empty) {
                // Wraps the cached drag and pointer callbacks, so the handler stays the same
                // object unless one of them is replaced.
                cachedInput = PointerInputHandler(3, onDrag, onPointer)
                composer.j0(cachedInput)
            }
            val inputHandler = cachedInput as PointerInputEventHandler
            composer.p(false)
            // pointerKey comes from trackHeight, and modifierState is shared with the draggable
            // modifier and the thumb.
            val pointerModifier: p_2 = h0_2(pointerKey, modifierState, null, inputHandler, 4)
            val orientation = l1_2.Horizontal

            composer.Y(5004770)
            val clickChanged = composer.f(onClick)
            var cachedStop = composer.M()
            if (clickChanged || cachedStop === empty) {
                // Keyed only on onClick, so the stop callback stays the same across drags.
                cachedStop = DragStoppedCallback(2, onClick, null)
                composer.j0(cachedStop)
            }
            val onDragStopped = cachedStop as Function3<*, *, *, *>
            composer.p(false)

            val companion = m_2.a
            // Horizontal draggable that uses the same draggableState and modifierState as the
            // pointer handling and the thumb.
            val draggableModifier = p0.a(companion, draggableState, orientation, false, modifierState, false, onDragStopped, false, 180)

            // Column holding the floating label and the slider box.
            val columnPolicy = v_2.a(x1.j_2.b, o3.c_2.m, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = o3.a_2.c(composer, companion)
            val constructor = o4.g_2.b
            // c0 starts the column node, and composer.S decides between creating it with
            // k(constructor) and reusing it with m0. Policy, locals, hash and modifier are then
            // written in that order, and the node is closed by the last p(true).
            composer.c0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.m0()
            }
            val setMeasurePolicy = o4.g_2.e
            a3.l_2.I(composer, columnPolicy, setMeasurePolicy)
            val setLocals = o4.g_2.d
            a3.l_2.I(composer, columnLocals, setLocals)
            val setHash = o4.g_2.f
            a3.l_2.y(composer, columnHash, setHash)
            val applyHash = o4.g_2.g
            a3.l_2.D(composer, applyHash)
            val setModifier = o4.g_2.c
            a3.l_2.I(composer, columnModifier, setModifier)

            // Reading enabledState here ties the label's visibility to the flag that
            // SliderValueChangeBlock sets on a non-zero delta.
            val labelVisible = enabledState.value
            composer.Y(5004770)
            // Keyed on the integer thumbPositionPx, so movements that truncate to the same pixel
            // reuse the cached offset.
            val labelOffsetChanged = composer.d(thumbPositionPx)
            var cachedLabelOffset = composer.M()
            if (labelOffsetChanged || cachedLabelOffset === empty) {
                cachedLabelOffset = IntOffsetCallback(thumbPositionPx, 4)
                composer.j0(cachedLabelOffset)
            }
            val labelOffset = cachedLabelOffset as Function1<*, *>
            composer.p(false)
            // The thumbOffset used in the centering math is also handed to FadeLabelContent, so
            // the two change together.
            FadeComponents.AnimatedVisibilityFadeComponent(
                x1.d_2.q(companion, labelOffset),
                labelVisible,
                s_2.d(2093842880, FadeLabelContent(thumbOffset, text), composer),
                composer,
                384,
                0
            )

            // Slider box with the track and the thumb.
            val gestureModifier = pointerModifier.G(draggableModifier)
            // Pointer handling comes first, then the draggable modifier, then n1_2.a.
            val boxBase = gestureModifier.G(n1_2.a)
            val edge = trackHeight
            val padding = edge * two
            val boxModifier = p1_2.d(p1_2.i(boxBase, padding, padding, 0f, 0f, 12), 1f)
            val boxPolicy = x1.p_2.d(o3.c_2.e, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxMaterialized = o3.a_2.c(composer, boxModifier)
            // Emits the box node the same way as the column; the box is closed by the first
            // p(true) below.
            composer.c0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.m0()
            }
            a3.l_2.I(composer, boxPolicy, setMeasurePolicy)
            a3.l_2.I(composer, boxLocals, setLocals)
            r1.z_2.o(boxHash, composer, setHash, composer, applyHash)
            a3.l_2.I(composer, boxMaterialized, setModifier)

            val trackModifier = x1.d_2.x(p1_2.d(companion, 1f), edge, 0f, 2)
            // The track gets the same spacing fraction that drives progress, plus the thumb size
            // in pixels.
            ToolUiComponents.SliderTrack(trackModifier, interactionSource, selected, enabled, spacing, thumbPx, composer, 0)

            val alignment = o3.c_2.d
            val thumbAligned = t_2.a.a(companion, alignment)
            composer.Y(5004770)
            // The thumb is offset by progress directly, while the label uses thumbPositionPx.
            val progressChanged = composer.d(progress)
            var cachedThumbOffset = composer.M()
            if (progressChanged || cachedThumbOffset === empty) {
                cachedThumbOffset = IntOffsetCallback(progress, 5)
                composer.j0(cachedThumbOffset)
            }
            val thumbOffsetBlock = cachedThumbOffset as Function1<*, *>
            composer.p(false)
            ToolUiComponents.SliderThumb(
                x1.d_2.q(thumbAligned, thumbOffsetBlock),
                modifierState,
                interactionSource,
                selected,
                edge,
                elevation,
                composer,
                0
            )
            // Closes the box node and then the column, the reverse of the order they were opened.
            composer.p(true)
            composer.p(true)
        }
    }
}
