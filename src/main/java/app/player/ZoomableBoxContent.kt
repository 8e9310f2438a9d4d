/*
 * Renders, for one ZoomableBoxState, two stacked boxes, each with an image layer shaped by a
 * GraphicsLayerBlock and a label tied to onSizeChange2, then optional icons and, when a size is
 * recorded, a slider row. Each pass first writes a value built from state.contentSize into scale2.
 * That value later decides whether the slider row appears and, when useContentHeight is set,
 * supplies its width. The remembered helpers are the layer blocks, the callback adapters, the
 * click action and a ZoomChangeHandler. Each is read back from the composer and rebuilt only when
 * its inputs are reported changed or its slot is still empty.
 */
package app.player

import W.X_2
import W.Y0_2
import W.o_2
import actions.StateAction
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import callbacks.CallbackAdapter
import app.common.AppUtils
import functions.arity.TripleArgFunction
import handlers.ZoomChangeHandler
import kotlinx.coroutines.CoroutineScope
import layers.StateLayerBlock
import app.ui.misc.ValueHolder
import nodes.NodeUpdates
import app.render.DeferredAction
import app.ui.util.MiscUtils

/**
 * Content of the zoomable box: two image layers with their labels,
 * optional icons and the slider row.
 */
class ZoomableBoxContent(
    val contentSize: X_2,
    val onSizeChange: X_2,
    val showIcons: Boolean,
    val constraintsScope: androidx.compose.foundation.layout.c_2,
    val useContentHeight: Boolean,
    val offset: Float,
    val offsetX: Long,
    val animatable: CoroutineScope,
    val focusRequester: Animatable<Float, AnimationVector1D>,
    val focusRequester2: X_2,
    val scale: DeferredAction?,
    val scale2: X_2,
    val click: ValueHolder,
    val labelValue: Float,
    val onSizeChange2: (Float) -> Unit,
    val content: ValueHolder,
    val initialOffset: Y0_2,
) : TripleArgFunction<ZoomableBoxState, o_2, Int, Unit> {

    override operator fun invoke(state: ZoomableBoxState, composer: o_2, i: Int): Unit {
        var mask = i
        // Bits 2 and 4 of i (mask 6) arrive clear when the caller has not checked state, so state
        // is checked here, with 4 meaning changed and 2 unchanged. For example, i = 0 with an
        // unchanged state gives mask 2.
        if ((i and 6) == 0) {
            mask = mask or (if (composer.g(state)) 4 else 2)
        }
        // The body is skipped only when mask and 19 equals 18 (bits 16 and 2 set, bits 1 and 4
        // clear) and x() also returns true. For example, i = 16 with an unchanged state gives 18
        // and may skip, while a changed state gives 20 and always renders.
        if ((mask and 19) == 18 && composer.x()) {
            composer.N()
        } else {
            // Record the current content size of the zoomable box
            val contentSize = state.contentSize
            val currentSize = f1.l_2(contentSize)
            // This is written before anything else, so the slider check and normalizedWidth below
            // read this pass's value. ZoomChangeHandler receives the same holder.
            this.scale2.value = currentSize

            val modifier = i0.m_2.a
            val fill = androidx.compose.foundation.layout.d_2.c

            // First layer box
            composer.T(1202874793)
            val firstLayerChanged = composer.g(this.contentSize)
            var firstLayer = composer.H()
            val empty = W.k_2.a
            // The block is reused unless g reports contentSize changed or the slot still holds the
            // empty marker W.k_2.a. The same rebuild rule guards every remembered value in this
            // method.
            if (firstLayerChanged || firstLayer == empty) {
                firstLayer = StateLayerBlock(this.contentSize, 9)
                composer.e0(firstLayer)
            }
            composer.p(false)
            val firstBoxModifier = androidx.compose.ui.graphics.a_2.a(fill, firstLayer as (p0.G_2) -> Unit)
            val topStart = i0.c_2.a
            val firstPolicy = C.r_2.d(topStart, false)
            val firstHash = composer.P
            val firstLocals = composer.m()
            val firstMaterialized = i0.a_2.c(composer, firstBoxModifier)
            // nodeFactory and the setters setPolicy, setLocals, setHash and setModifier are read
            // once here and reused unchanged for the second box.
            val nodeFactory = H0.i_2.b
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            val setPolicy = H0.i_2.e
            W.b_2.A(composer, firstPolicy, setPolicy)
            val setLocals = H0.i_2.d
            W.b_2.A(composer, firstLocals, setLocals)
            val setHash = H0.i_2.f
            // The key hash goes through NodeUpdates.setKeyHash only when O is true or the stored
            // value differs from firstHash, so an unchanged hash triggers no update.
            if (composer.O || composer.H() != firstHash) {
                NodeUpdates.setKeyHash(firstHash, composer, firstHash, setHash)
            }
            val setModifier = H0.i_2.c
            W.b_2.A(composer, firstMaterialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            composer.T(-616903571)
            // stateBits equals 4 only when bit 4 is set and bits 2 and 8 are clear. For example,
            // mask 4 or 20 rebuilds both GraphicsLayerBlocks, but mask 6 or 12 keeps them.
            val stateBits = mask and 0xe
            val firstStateChanged = stateBits == 4
            var firstImageLayer = composer.H()
            if (firstStateChanged || firstImageLayer == empty) {
                firstImageLayer = GraphicsLayerBlock(state, 0)
                composer.e0(firstImageLayer)
            }
            composer.p(false)
            MiscUtils.renderImageContent(
                androidx.compose.ui.graphics.a_2.a(modifier, firstImageLayer as (p0.G_2) -> Unit),
                this.click,
                composer,
                0,
            )
            val firstLabelModifier = boxScope.a(modifier, topStart)
            val firstLabel = z0.c_2.q0(2131951712, composer)
            composer.T(-616884589)
            val firstCallbackChanged = composer.g(this.onSizeChange2)
            var firstAction = composer.H()
            if (firstCallbackChanged || firstAction == empty) {
                // Both labels wrap the same onSizeChange2, with 7 here and 8 for the second label.
                // Each adapter is rebuilt only when onSizeChange2 changes, not when labelValue
                // does.
                firstAction = CallbackAdapter(this.onSizeChange2, 7)
                composer.e0(firstAction)
            }
            composer.p(false)
            MiscUtils.renderLabelText(firstLabelModifier, this.labelValue, firstLabel, firstAction as () -> Unit, composer, 0)
            composer.p(true)

            // Second layer box
            composer.T(1202909544)
            val secondLayerChanged = composer.g(this.onSizeChange)
            var secondLayer = composer.H()
            if (secondLayerChanged || secondLayer == empty) {
                secondLayer = StateLayerBlock(this.onSizeChange, 10)
                composer.e0(secondLayer)
            }
            composer.p(false)
            val secondBoxModifier = androidx.compose.ui.graphics.a_2.a(fill, secondLayer as (p0.G_2) -> Unit)
            val secondPolicy = C.r_2.d(topStart, false)
            val secondHash = composer.P
            val secondLocals = composer.m()
            val secondMaterialized = i0.a_2.c(composer, secondBoxModifier)
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            W.b_2.A(composer, secondPolicy, setPolicy)
            W.b_2.A(composer, secondLocals, setLocals)
            if (composer.O || composer.H() != secondHash) {
                NodeUpdates.setKeyHash(secondHash, composer, secondHash, setHash)
            }
            W.b_2.A(composer, secondMaterialized, setModifier)
            composer.T(-616868883)
            val secondStateChanged = stateBits == 4
            var secondImageLayer = composer.H()
            if (secondStateChanged || secondImageLayer == empty) {
                secondImageLayer = GraphicsLayerBlock(state, 1)
                composer.e0(secondImageLayer)
            }
            composer.p(false)
            MiscUtils.renderImageContent(
                androidx.compose.ui.graphics.a_2.a(modifier, secondImageLayer as (p0.G_2) -> Unit),
                this.content,
                composer,
                0,
            )
            // The second label differs from the first only in its alignment, i0.c_2.c instead of
            // topStart, and its resource id, 2131951711 instead of 2131951712. Otherwise both
            // boxes are built the same way.
            val secondLabelModifier = boxScope.a(modifier, i0.c_2.c)
            val secondLabel = z0.c_2.q0(2131951711, composer)
            composer.T(-616849997)
            val secondCallbackChanged = composer.g(this.onSizeChange2)
            var secondAction = composer.H()
            if (secondCallbackChanged || secondAction == empty) {
                secondAction = CallbackAdapter(this.onSizeChange2, 8)
                composer.e0(secondAction)
            }
            composer.p(false)
            MiscUtils.renderLabelText(secondLabelModifier, this.labelValue, secondLabel, secondAction as () -> Unit, composer, 0)
            composer.p(true)

            composer.T(1202940234)
            if (this.showIcons) {
                val iconAlignment = i0.c_2.h
                // Both icons use alignment i0.c_2.h. The second also passes its modifier through
                // d_2.d with 100 and supplies F0.i_2.f.
                AppUtils.TintedIcon(boxScope.a(modifier, iconAlignment), null, composer, 0, 2)
                AppUtils.TintedIcon(
                    androidx.compose.foundation.layout.d_2.d(boxScope.a(modifier, iconAlignment), 100),
                    F0.i_2.f,
                    composer,
                    48,
                    0,
                )
            }
            composer.p(false)

            // The slider row is shown only once a non-zero size is known
            if (!f1.l_2.a((this.scale2.value as f1.l_2).a, 0L)) {
                composer.T(1202957714)
                var clickAction = composer.H()
                // This action is built only while the slot is empty and is never compared against
                // initialOffset, so it keeps the initialOffset seen at its first build.
                if (clickAction == empty) {
                    clickAction = StateAction(22, this.initialOffset)
                    composer.e0(clickAction)
                }
                composer.p(false)
                val isZoomed = this.focusRequester2.value as Boolean
                // With useContentHeight, the low 32 bits of the recorded value are taken as a raw
                // Int bit pattern rather than converted from a Float. Otherwise the value comes
                // from constraintsScope.b through the same f1.a_2.g accessor that
                // ZoomableBoxWithConstraints uses for maxH.
                val normalizedWidth = if (this.useContentHeight) {
                    ((this.scale2.value as f1.l_2).a and 0xFFFFFFFFL).toInt()
                } else {
                    f1.a_2.g(this.constraintsScope.b)
                }
                composer.T(1202972905)
                // Kotlin's or evaluates both sides, so every check runs on each pass.
                // initialOffset and scale2 are not checked, so the handler keeps the holders it
                // was built with.
                val scopeChanged = composer.i(this.animatable) or composer.i(this.focusRequester)
                val handlerChanged = composer.g(this.focusRequester2) or scopeChanged or composer.g(this.scale)
                var zoomHandler = composer.H()
                if (handlerChanged || zoomHandler == empty) {
                    zoomHandler = ZoomChangeHandler(
                        this.animatable,
                        this.initialOffset,
                        this.scale2,
                        this.focusRequester,
                        this.scale,
                        this.focusRequester2,
                        4,
                    )
                    composer.e0(zoomHandler)
                }
                composer.p(false)
                val offsetX = this.offsetX
                // The 0f argument is fixed, while offset, offsetX and showIcons come straight from
                // the constructor. zoomHandler is passed as the row's (Any?) -> Unit callback.
                MiscUtils.renderSliderRow(
                    null,
                    clickAction as () -> Unit,
                    isZoomed,
                    normalizedWidth,
                    0f,
                    this.offset,
                    offsetX,
                    this.showIcons,
                    zoomHandler as (Any?) -> Unit,
                    composer,
                    48,
                )
            }
        }
    }
}
