/*
 * Draws a small rounded label holding a timecode, picked by the `DragDirection` stored in
 * `stateHolder`. The label is positioned by a cached `OffsetProvider` built from `offsetX` and
 * `offsetY`. Its placement is reported through a cached `PlacementCallback` targeting the
 * `typography` state. A modifier chain of offset, placement, clip, background and padding is
 * materialized onto a Box node, which holds one white text.
 */
package app.ui.compose

import animation.AnimatedVisibilityScope
import app.boost.coroutine.BoxComposables
import app.carousel.DragDirection
import app.dispatch.ComposeRuntime
import app.dispatch.Composer
import app.dispatch.ComposerEmpty
import app.dispatch.MediaRouteState
import app.dispatch.MutableLongState
import app.dispatch.MutableState
import app.draw.SizeModifierFactory
import app.errors.IllegalEnumException
import app.foundation.BoxLayoutKt
import app.foundation.ColumnSpacing
import app.graphics.ColorConstants
import app.graphics.ColorValues
import app.layout.OnPlacedModifier
import app.material.Text
import app.modifier.AlignmentCompanion
import app.modifier.Modifier
import app.modifier.materialize
import app.shape.CornerShapes
import typeface.FontWeightHolder
import app.ui.node.ComposeUiNodeSetters
import app.ui.util.UiHelpers
import app.encoding.AbstractEncoder
import app.dispatch.composer.currentCompositeKeyHash
import app.dispatch.composer.currentCompositionLocalScope
import app.dispatch.composer.endGroup

/**
 * `firstColor`, `secondColor` and `sizeProvider.longValue` are each read only as times for
 * `UiHelpers.formatTimecode`. `offsetX` and `offsetY` feed the offset, and `typography` is the
 * target of the placement callback.
 */
class StatusLabelContent(
    val firstColor: Long,
    val secondColor: Long,
    val offsetX: Float,
    val offsetY: Int,
    val stateHolder: MutableState<*>,
    val sizeProvider: MutableLongState,
    val typography: androidx.compose.runtime.MutableIntState,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        p3 as Int
        run {
            val state = stateHolder.value
            state as DragDirection
            val ordinal = state.ordinal
            // The label depends on the direction's ordinal: 0 gives an empty label, 1 formats
            // `firstColor`, 2 formats `secondColor`, and 3 formats the current value of
            // `sizeProvider`. For example, ordinal 2 yields `formatTimecode(secondColor)`. Any
            // other ordinal throws `IllegalEnumException`.
            val label = when (ordinal) {
                0 ->
                    ""
                1 ->
                {
                    val time = firstColor
                    UiHelpers.formatTimecode(time)
                }
                2 ->
                {
                    val time = secondColor
                    UiHelpers.formatTimecode(time)
                }
                3 ->
                {
                    val holder = sizeProvider
                    val time = holder.longValue
                    UiHelpers.formatTimecode(time)
                }
                else -> throw IllegalEnumException(0)
            }
            composer.startReplaceableGroup(-1633490746)
            val x = offsetX
            val xChanged = composer.changed(x)
            val y = offsetY
            val yChanged = composer.changed(y)
            // The non-short-circuit `or` makes both `changed` calls run on every pass, so the
            // composer sees the same sequence of calls even when `x` has already changed.
            val offsetChanged = xChanged or yChanged
            val rememberedOffset = composer.rememberedValue()
            val offsetValue = if (offsetChanged || rememberedOffset === ComposerEmpty.instance) {
                // `OffsetProvider` rounds `x` with `MathUtils.roundToInt` into the high 32 bits
                // and masks `y` into the low 32 bits. For example, if `x` rounds to 13 and `y` is
                // 40, the packed value is 13 shl 32 or 40, and a negative `y` cannot spill into
                // `x`.
                val created = OffsetProvider(x, y)
                composer.updateRememberedValue(created)
                created
            } else rememberedOffset
            val offsetFunction = offsetValue as Function1<*, *>
            composer.endGroup(false)
            val baseModifier = Modifier.empty
            val offsetModifier = ColumnSpacing.offset(baseModifier, offsetFunction)
            composer.startReplaceableGroup(5004770)
            val rememberedCallback = composer.rememberedValue()
            // With no `changed` check, this callback is created once per slot. It keeps the first
            // `typography` state it saw even if a different one is passed later.
            val callbackValue = if (rememberedCallback === ComposerEmpty.instance) {
                val target = typography
                val created = PlacementCallback(target, 0)
                composer.updateRememberedValue(created)
                created
            } else rememberedCallback
            val placementCallback = callbackValue as Function1<*, *>
            composer.endGroup(false)
            val placedModifier = OnPlacedModifier.apply(offsetModifier, placementCallback)
            val shape = CornerShapes.rounded(6)
            // Clipping to a 6-unit rounded shape before adding the background gives the background
            // rounded corners. Padding 8 horizontally and 4 vertically comes after it, so the
            // background also covers the padded area.
            val clippedModifier = SizeModifierFactory.clip(placedModifier, shape)
            val backgroundColor = ColorValues.color(3424525854L)
            val backgroundShape = ColorValues.rectangleShape
            val backgroundModifier = BoxComposables.background(clippedModifier, backgroundColor, backgroundShape)
            val horizontalPadding = 8
            val verticalPadding = 4
            val paddedModifier = ColumnSpacing.spaced(backgroundModifier, horizontalPadding, verticalPadding)
            val alignment = AlignmentCompanion.topStart
            val propagateMinConstraints = false
            val measurePolicy = BoxLayoutKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints)
            val keyHash = composer.currentCompositeKeyHash
            val keyHashCode = keyHash.hashCode()
            val localMap = composer.currentCompositionLocalScope()
            val materialized = materialize(composer, paddedModifier)
            val constructor = ComposeUiNodeSetters.constructorSetter
            // Node setup follows the same order as a column: create when inserting, otherwise
            // reuse, then set measure policy, locals, key hash and modifier before any child is
            // emitted.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeRuntime.set(
                composer,
                measurePolicy,
                ComposeUiNodeSetters.setMeasurePolicy
            )
            ComposeRuntime.set(composer, localMap, ComposeUiNodeSetters.setResolvedCompositionLocals)
            ComposeRuntime.setInt(composer, keyHashCode, ComposeUiNodeSetters.setCompositeKeyHash)
            ComposeRuntime.initialize(composer, ComposeUiNodeSetters.setModifier)
            ComposeRuntime.set(composer, materialized, ComposeUiNodeSetters.setModifier)
            val textColor = ColorConstants.white
            val textSize = AbstractEncoder.toPackedInt(13)
            val fontWeight = FontWeightHolder.regular
            // The label is drawn in white at the size packed by `AbstractEncoder.toPackedInt(13)`
            // with regular weight. The trailing integers are passed through unchanged.
            Text(
                label,
                null,
                textColor,
                textSize,
                fontWeight,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                1597824,
                0,
                262058
            )
            // Passing `true` closes the Box node opened by `startReusableNode`, making the text
            // its only child.
            composer.endGroup(true)
            Unit
        }
    }
}
