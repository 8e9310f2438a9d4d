/*
 * Draws a two-layer comparison for one ZoomState: two stacked boxes, each with an image preview
 * whose layer block is built from the zoom and a caption bar, then optional bottom overlays and a
 * comparison slider. ZoomableSizedContent builds it with its own fields and the constraints scope,
 * and the zoom arrives with each call. Each run first writes zoom.size into sliderPosition, and
 * that value later decides whether the slider runs and, when enabled, its height. Each lambda
 * handed down is rebuilt only when its checked inputs report a change or the slot reads back as
 * the empty value a3.q_2.a.
 */
package app.ui2

import beforeafter.BeforeAfterComponents
import beforeafter.OverlayComponents
import caption.CaptionClickLambda
import app.state3.ResultBox
import slider.SliderDragHandler
import state.StateAction
import tap.photo.boost.restoration.R

class BeforeAfterContent(
    val beforeModifier: o3.p_2,
    val afterModifier: o3.p_2,
    val showHandle: Boolean,
    val constraintsScope: x1.u_2,
    val enabled: Boolean,
    val handleSize: Float,
    val handleColor: Long,
    val useFixedWidth: Boolean,
    val scope: oq.z_2,
    val animatable: o1.c_2,
    val visibleState: a3.i1_2,
    val onReset: () -> Unit,
    val sliderPosition: a3.i1_2,
    val afterContent: ResultBox,
    val labelSpacing: Float,
    val onSliderChange: (Float) -> Unit,
    val zoomState: ResultBox,
    val hiddenState: a3.o3_2,
) : Function3<ZoomState, a3.w_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(zoom: ZoomState, composer: a3.w_2, changed: Int) {
        var flags = changed
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(zoom)) 4 else 2)
        }
        // composer.f(zoom) is consulted only when bits 1 and 2 of changed are both clear; true
        // adds 4 and false adds 2. Mask 0x13 keeps bits 0, 1 and 4, and the body is skipped only
        // when that gives 18. Example: changed 16 with f false gives 18, so composer.B() decides;
        // with f true it gives 20, 20 and 0x13 is 16, and the body runs.
        if ((flags and 0x13) == 18 && composer.B()) {
            composer.S()
        } else {
            // Written on every run that is not skipped and before either box, so the slider check
            // further down sees this call's size and not an older one.
            sliderPosition.value = l5.l_2(zoom.size)
            val fillModifier = x1.p1_2.c
            val topStart = o3.c_2.a

            // Box node holding the first layer
            val beforeBoxModifier = fillModifier.G(beforeModifier)
            val measurePolicy = x1.p_2.d(topStart, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = o3.a_2.c(composer, beforeBoxModifier)
            val constructor = o4.g_2.b
            // From c0() to the p(true) after the caption bar, the setters run in a fixed order:
            // measure policy, local map, key hash, its block, then modifier. The second box
            // repeats that order, so keep the two sequences in step when editing either.
            composer.c0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.m0()
            }
            val setMeasurePolicy = o4.g_2.e
            a3.l_2.I(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = o4.g_2.d
            a3.l_2.I(composer, localMap, setLocalMap)
            val setKeyHash = o4.g_2.f
            a3.l_2.y(composer, keyHash, setKeyHash)
            val setKeyHashBlock = o4.g_2.g
            a3.l_2.D(composer, setKeyHashBlock)
            val setModifier = o4.g_2.c
            a3.l_2.I(composer, materialized, setModifier)
            composer.Y(5004770)
            // Keeps bits 1 to 3, so it equals 4 only when bit 2 is set and bits 1 and 3 are clear.
            // For example, 20 and 14 is 4 and rebuilds the block, while 18 and 14 is 2 and keeps
            // the cached one.
            val zoomFlags = flags and 0xe
            val zoomChanged = zoomFlags == 4
            var beforeLayer = composer.M()
            val empty = a3.q_2.a
            // GraphicsLayerLambda captures this zoom object and feeds its scale, both 32-bit
            // halves of its offset and zeroOffset to the layer. A block kept from an older zoom
            // would keep reading the old object.
            if (zoomChanged || beforeLayer == empty) {
                beforeLayer = GraphicsLayerLambda(zoom, 0)
                composer.j0(beforeLayer)
            }
            composer.p(false)
            val companion = o3.m_2.a
            BeforeAfterComponents.ImagePreview(
                v3.x_2.n(companion, beforeLayer as (v3.j0_2) -> Unit),
                afterContent,
                composer,
                0,
            )
            val boxScope = x1.t_2.a
            val beforeLabelModifier = boxScope.a(companion, topStart)
            val beforeText = qo.b_2.u(R.string.before_after_component_before, composer)
            composer.Y(5004770)
            val beforeCallbackChanged = composer.f(onSliderChange)
            var beforeClick = composer.M()
            // Rebuilt only when composer.f(onSliderChange) is true or the slot is empty. The code
            // 2 here, and 3 in the second box, is the only difference between the two caption
            // callbacks.
            if (beforeCallbackChanged || beforeClick == empty) {
                beforeClick = CaptionClickLambda(2, onSliderChange)
                composer.j0(beforeClick)
            }
            composer.p(false)
            BeforeAfterComponents.CaptionBar(
                beforeLabelModifier,
                labelSpacing,
                beforeText,
                beforeClick as () -> Unit,
                composer,
                0,
            )
            composer.p(true)

            // Box node holding the second layer
            val afterBoxModifier = fillModifier.G(afterModifier)
            val afterMeasurePolicy = x1.p_2.d(topStart, false)
            val afterKeyHash = composer.T.hashCode()
            val afterLocalMap = composer.l()
            val afterMaterialized = o3.a_2.c(composer, afterBoxModifier)
            composer.c0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.m0()
            }
            a3.l_2.I(composer, afterMeasurePolicy, setMeasurePolicy)
            a3.l_2.I(composer, afterLocalMap, setLocalMap)
            a3.l_2.y(composer, afterKeyHash, setKeyHash)
            a3.l_2.D(composer, setKeyHashBlock)
            a3.l_2.I(composer, afterMaterialized, setModifier)
            composer.Y(5004770)
            val afterZoomChanged = zoomFlags == 4
            var afterLayer = composer.M()
            if (afterZoomChanged || afterLayer == empty) {
                afterLayer = GraphicsLayerLambda(zoom, 1)
                composer.j0(afterLayer)
            }
            composer.p(false)
            BeforeAfterComponents.ImagePreview(
                v3.x_2.n(companion, afterLayer as (v3.j0_2) -> Unit),
                zoomState,
                composer,
                0,
            )
            val afterLabelModifier = boxScope.a(companion, o3.c_2.c)
            val afterText = qo.b_2.u(R.string.before_after_component_after, composer)
            composer.Y(5004770)
            val afterCallbackChanged = composer.f(onSliderChange)
            var afterClick = composer.M()
            if (afterCallbackChanged || afterClick == empty) {
                afterClick = CaptionClickLambda(3, onSliderChange)
                composer.j0(afterClick)
            }
            composer.p(false)
            BeforeAfterComponents.CaptionBar(
                afterLabelModifier,
                labelSpacing,
                afterText,
                afterClick as () -> Unit,
                composer,
                0,
            )
            composer.p(true)

            composer.Y(1851153737)
            if (showHandle) {
                val bottomAlignment = o3.c_2.h
                OverlayComponents.BottomOverlay(boxScope.a(companion, bottomAlignment), null, composer, 0, 2)
                OverlayComponents.BottomOverlay(
                    x1.p1_2.e(boxScope.a(companion, bottomAlignment), 100),
                    m4.j_2.f,
                    composer,
                    48,
                    0,
                )
            }
            composer.p(false)

            // the slider is shown once the content size is known
            if (!l5.l_2.a((sliderPosition.value as l5.l_2).a, 0L)) {
                composer.Y(5004770)
                var hideAction = composer.M()
                // This slot has no input check, unlike the others, so the StateAction built from
                // the first hiddenState stays in it on later runs.
                if (hideAction == empty) {
                    hideAction = StateAction(hiddenState, 16)
                    composer.j0(hideAction)
                }
                composer.p(false)
                val visible = visibleState.value as Boolean
                // When enabled, the height is the low 32 bits of the size written above; for
                // example, 0x00000500_000002D0 gives 720. Otherwise it is l5.a_2.g of the
                // constraints, the same value ZoomableSizedContent passes as maxHeight.
                val sliderHeight = if (enabled) {
                    ((sliderPosition.value as l5.l_2).a and 0xffffffffL).toInt()
                } else {
                    l5.a_2.g(constraintsScope.b)
                }
                composer.Y(-1224400529)
                // A change reported for any of these five rebuilds the handler. The results are
                // combined with non-short-circuit or, so every check runs even after one is true.
                val inputsChanged = composer.g(useFixedWidth) or composer.h(scope) or composer.h(animatable)
                val anyChanged = composer.f(visibleState) or inputsChanged or composer.f(onReset)
                var dragHandler = composer.M()
                if (anyChanged || dragHandler == empty) {
                    val handler = SliderDragHandler(
                        useFixedWidth,
                        scope,
                        hiddenState,
                        sliderPosition,
                        animatable,
                        onReset,
                        visibleState,
                    )
                    composer.j0(handler)
                    dragHandler = handler
                }
                composer.p(false)
                BeforeAfterComponents.ComparisonSlider(
                    null,
                    hideAction as () -> Unit,
                    visible,
                    sliderHeight,
                    0f,
                    handleSize,
                    handleColor,
                    showHandle,
                    dragHandler as (Float) -> Unit,
                    composer,
                    48,
                )
            }
        }
    }
}
