/*
 * Draws a horizontal strip of frame thumbnails with a selectable range over it, and attaches drag
 * input to that range. invoke turns the lengths and positions it is given into pixel offsets along
 * a track, which is the available width minus padding on both sides. It then emits an outer box
 * holding the thumbnail row, dimmed areas outside the selection, top and bottom selection borders
 * and a progress marker, followed by two handle boxes and a full-width touch area. Drag state
 * lives in remembered state objects that place the handles here and are also handed, with wrapped
 * inputs and callbacks, to a PointerHandler attached through pointerInput.
 */
package app.carousel

import android.graphics.Bitmap
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.coroutines.CoroutineScope
import app.drawing.Brush
import app.foundation.ComposeNodes
import app.foundation.Visuals
import app.graphics.BitmapImage
import app.graphics.Colors
import app.graphics.GraphicsDefaults
import app.groups.ComposeGroups
import app.layout.Arrangements
import app.layout.BoxLayout
import app.layout.BoxScopes
import app.layout.BoxWithConstraintsScope
import app.layout.LayoutModifiers
import app.layout.RowPolicies
import app.layout.RowScopes
import app.layout.SizeModifiers
import app.node.NodeSetters
import app.pointer.PointerInputModifiers
import app.dispatch.ComposeRuntime
import app.runtime.Composer
import app.runtime.ComposerCompanion
import app.dispatch.MutableFloatState
import app.dispatch.MutableLongState
import app.dispatch.MutableState
import app.scale.ContentScales
import app.states.LongStates
import app.theme.ThemeColors
import app.ui.Alignments
import app.ui.ComposedModifiers
import app.ui.ModifierCompanion
import app.unit.ConstraintValues
import app.density.Density

/**
 * Carries every value invoke reads: lengths and positions as longs in the caller's units,
 * callbacks passed on to the pointer handler, sizes converted through density, and one optional
 * Bitmap per thumbnail slot. Instances act as a content function, since invoke receives a
 * BoxWithConstraintsScope, the composer and a changed mask.
 */
class ImageCarouselContent(
    val density: Density,
    val totalLength: Long,
    val position: Long,
    val viewportLength: Long,
    val endPosition: Long,
    val onScroll: Function2<*, *, *>,
    val onSeek: Function1<*, *>,
    val onStart: Function0<*>,
    val onEnd: Function0<*>,
    val onDrag: Function2<*, *, *>,
    val spacing: Float,
    val height: Float,
    val cornerRadius: Float,
    val shape: CoroutineScope,
    val brush: Brush,
    val bitmaps: List<Bitmap?>
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {

    /**
     * Each full pass recomputes all pixel positions from the current properties and the remembered
     * drag state, so the drawn handles follow both external position changes and an ongoing drag.
     */
    override fun invoke(
        boxWithConstraintsScope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int
    ) {
        val topStart = Alignments.TOP_START
        var changed = changed
        // When these low changed bits are unset, they are filled from composer.changed on the
        // scope: 4 if it changed, 2 if not. For example, changed 0 with an unchanged scope becomes
        // 2, and 2 and 19 is 2, not 18, so the body below still runs.
        if (changed and 6 == 0) {
            changed = changed or if (composer.changed(boxWithConstraintsScope)) {
                4
            } else {
                2
            }
        }
        // The body is skipped only when the masked bits equal 18 and the composer reports that it
        // is skipping; any other mask value forces a full pass.
        if (changed and 19 != 18 || !composer.isSkipping()) {
            val density = density
            // paddingPx is height in pixels, and it is removed from both ends of the track. With a
            // max width of 1080 px and paddingPx 48, trackWidthPx is 984.
            val paddingPx = density.toPx(height)
            val maxWidthPx = ConstraintValues.maxWidth(boxWithConstraintsScope.constraints).toFloat()
            val trackWidthPx = maxWidthPx - paddingPx * 2

            // itemSizePx is the smallest gap kept between the two handles while one of them is
            // dragged; touchSlopPx is used here only as an input to the pointer handler.
            val itemSizePx = density.toPx(10f)
            val touchSlopPx = density.toPx(12f)

            // All drag state lives in remembered slots of this one replace group.
            // nextRememberedValue reads the slots in order, so each cast below relies on the slot
            // position; inserting, removing or reordering a remember here would hand a slot of the
            // wrong type to a cast.
            composer.startReplaceGroup(1849434622)
            var remembered = composer.rememberedValue()
            val empty = ComposerCompanion.EMPTY
            if (remembered === empty) {
                remembered = ComposeRuntime.mutableStateOf(DragDirection.NONE)
                composer.updateRememberedValue(remembered)
            }
            // dragStartEdge records which handle, if any, is being dragged; with NONE, both
            // handles sit at the positions derived from the properties.
            val dragStartEdge = remembered as MutableState<DragDirection>

            remembered = ComposeGroups.nextRememberedValue(1849434622, composer, false)
            if (remembered === empty) {
                remembered = MutableFloatState(0f)
                composer.updateRememberedValue(remembered)
            }
            // Within invoke, startDragDeltaPx and cumulativeDeltaPx are read only as a sum: during
            // a drag, the active handle is placed at their total, in track pixels, before
            // clamping.
            val startDragDeltaPx = remembered as MutableFloatState

            remembered = ComposeGroups.nextRememberedValue(1849434622, composer, false)
            if (remembered === empty) {
                remembered = MutableFloatState(0f)
                composer.updateRememberedValue(remembered)
            }
            val cumulativeDeltaPx = remembered as MutableFloatState

            remembered = ComposeGroups.nextRememberedValue(1849434622, composer, false)
            if (remembered === empty) {
                remembered = ComposeRuntime.mutableStateOf(null)
                composer.updateRememberedValue(remembered)
            }
            // dragTarget and pointerStartPx are not read in invoke; they are remembered so they
            // last across recomposition, and they are handed to the pointer handler.
            val dragTarget = remembered as MutableState<Any?>

            remembered = ComposeGroups.nextRememberedValue(1849434622, composer, false)
            if (remembered === empty) {
                remembered = MutableFloatState(0f)
                composer.updateRememberedValue(remembered)
            }
            val pointerStartPx = remembered as MutableFloatState

            remembered = ComposeGroups.nextRememberedValue(1849434622, composer, false)
            // When the slot is empty, the state comes from LongStates.rememberLongState, which
            // receives the composer; otherwise the stored state is reused. visibleEndState starts
            // at totalLength, so the first pass sees the full range.
            val visibleStartState = (if (remembered === empty) LongStates.rememberLongState(0L, composer) else remembered) as MutableLongState
            remembered = ComposeGroups.nextRememberedValue(1849434622, composer, false)
            val visibleEndState = (if (remembered === empty) LongStates.rememberLongState(totalLength, composer) else remembered) as MutableLongState
            composer.endGroup(false)

            // Zoomed whenever the visible range is not the whole length
            val isZoomed: Boolean
            // With totalLength 1000, a visible range of 0 to 1000 is unzoomed, while 200 to 700
            // counts as zoomed.
            if (visibleStartState.longValue == 0L && visibleEndState.longValue == totalLength) {
                isZoomed = false
            } else {
                isZoomed = true
            }
            // zoomScale is the whole length over the visible length, with the visible length held
            // at 1 or more so there is no division by zero or by a negative value. For 200 to 700
            // of 1000, the visible length is 500 and the scale is 2; an empty or inverted range
            // gives 1000.
            val zoomScale = if (isZoomed && totalLength > 0L) {
                var visibleLength = visibleEndState.longValue - visibleStartState.longValue
                if (visibleLength < 1L) {
                    visibleLength = 1L
                }
                totalLength.toFloat() / visibleLength
            } else {
                1f
            }

            // With a zero or negative totalLength, nothing is divided: the start sits at 0 and the
            // end at the full track.
            val hasLength = totalLength > 0L
            // Both fractions are clamped to 0..1 before being scaled to the track. With position
            // 250, viewportLength 500, totalLength 1000 and a 984 px track, startPx is 246 and
            // endPx is 492; endPx is scaled from viewportLength alone.
            val startFraction = if (hasLength) {
                (position.toFloat() / totalLength).coerceIn(0f, 1f)
            } else {
                0f
            }
            val endFraction = if (hasLength) {
                (viewportLength.toFloat() / totalLength).coerceIn(0f, 1f)
            } else {
                1f
            }
            val startPx = startFraction * trackWidthPx
            val endPx = endFraction * trackWidthPx

            // While a handle is dragged it follows the pointer, keeping a minimum gap to the other handle
            val startHandlePx = when (dragStartEdge.value) {
                // coerceIn throws when its upper bound is below its lower bound, so the upper
                // bound is kept at zero or above when endPx is less than itemSizePx.
                DragDirection.START -> (startDragDeltaPx.floatValue + cumulativeDeltaPx.floatValue).coerceIn(
                    0f,
                    (endPx - itemSizePx).coerceAtLeast(0f)
                )

                else -> startPx
            }
            // While the end handle is dragged, its position is the same delta sum, clamped between
            // the start handle plus itemSizePx and the track end. With startHandlePx 246,
            // itemSizePx 30 and a sum of 200, the end handle stops at 276.
            val endHandlePx = when (dragStartEdge.value) {
                DragDirection.END -> (startDragDeltaPx.floatValue + cumulativeDeltaPx.floatValue).coerceIn(
                    startHandlePx + itemSizePx,
                    trackWidthPx
                )

                else -> endPx
            }

            // The progress marker sits at endPosition over totalLength, clamped to 0..1 and then
            // to the track. With endPosition 750 of 1000 on a 984 px track, the marker sits at 738
            // px.
            val progressFraction = if (hasLength) {
                (endPosition.toFloat() / totalLength).coerceIn(0f, 1f)
            } else {
                0f
            }
            val progressPx = (progressFraction * trackWidthPx).coerceIn(0f, trackWidthPx)

            // Each input the pointer handler needs is wrapped by rememberUpdatedState, and the
            // handler receives these state objects instead of the raw values; composer.changed on
            // them below decides whether the handler is rebuilt.
            val startPxState = ComposeRuntime.rememberUpdatedState(startPx, composer)
            val endPxState = ComposeRuntime.rememberUpdatedState(endPx, composer)
            val positionState = ComposeRuntime.rememberUpdatedState(position, composer)
            val viewportLengthState = ComposeRuntime.rememberUpdatedState(viewportLength, composer)
            val zoomScaleState = ComposeRuntime.rememberUpdatedState(zoomScale, composer)
            val onScrollState = ComposeRuntime.rememberUpdatedState(onScroll, composer)
            val onSeekState = ComposeRuntime.rememberUpdatedState(onSeek, composer)
            val onStartState = ComposeRuntime.rememberUpdatedState(onStart, composer)
            val onEndState = ComposeRuntime.rememberUpdatedState(onEnd, composer)
            val onDragState = ComposeRuntime.rememberUpdatedState(onDrag, composer)

            val modifier = ModifierCompanion.INSTANCE
            // The outer box is full width and spacing tall; height is given to
            // LayoutModifiers.padding here and also sets paddingPx above.
            val rowModifier = LayoutModifiers.padding(
                SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1f), spacing),
                height,
                0f,
                2
            )

            // Outer box holding the thumbnail strip and the selection overlays
            val boxPolicy = BoxLayout.measurePolicy(topStart, false)
            // Node emission follows a fixed sequence: capture the key hash, local map and
            // materialized modifier; start the node; create it when inserting, or reuse it
            // otherwise; then apply measure policy, locals, key hash, node check and modifier. The
            // row and both handles repeat this sequence, and each node stays open until its
            // matching endGroup(true).
            val boxKeyHash = composer.compoundKeyHash.hashCode()
            val boxLocalMap = composer.currentLocalMap()
            val boxModifier = ComposedModifiers.materialize(composer, rowModifier)
            val factory = NodeSetters.CONSTRUCTOR
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
            ComposeRuntime.update(composer, boxPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.SET_LOCALS
            ComposeRuntime.update(composer, boxLocalMap, setLocals)
            val setKeyHash = NodeSetters.SET_KEY_HASH
            ComposeRuntime.updateKeyHash(composer, boxKeyHash, setKeyHash)
            val nodeCheck = NodeSetters.NODE_CHECK
            ComposeRuntime.applyNodeCheck(composer, nodeCheck)
            val setModifier = NodeSetters.SET_MODIFIER
            ComposeRuntime.update(composer, boxModifier, setModifier)

            // Thumbnail strip
            val stripModifier = SizeModifiers.fillMaxHeight(SizeModifiers.fillMaxWidth(modifier, 1f), 1f)
            // The row is the first child of the outer box and fills it. It closes at the
            // endGroup(true) after the thumbnails, while the outer box stays open for the
            // overlays.
            val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, Alignments.TOP, composer, 0)
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocalMap = composer.currentLocalMap()
            val rowMaterialized = ComposedModifiers.materialize(composer, stripModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.update(composer, rowPolicy, setMeasurePolicy)
            ComposeRuntime.update(composer, rowLocalMap, setLocals)
            ComposeNodes.updateKeyHashAndCheck(rowKeyHash, composer, setKeyHash, composer, nodeCheck)
            ComposeRuntime.update(composer, rowMaterialized, setModifier)
            composer.startReplaceGroup(-1916572691)
            val rectangle = GraphicsDefaults.RECTANGLE
            // Each list entry becomes one child with weight 1f, whether it holds a bitmap or a
            // placeholder, so every slot gets the same weight; an empty list emits no children.
            if (!bitmaps.isEmpty()) {
                for (bitmap in bitmaps) {
                    val rowScope = RowScopes.INSTANCE
                    if (bitmap != null) {
                        // A loaded bitmap is drawn cropped and at full height. The image and
                        // placeholder branches use different group keys, 294836966 and 295270563,
                        // so each branch keeps its own group.
                        composer.startReplaceGroup(294836966)
                        Visuals.image(
                            BitmapImage(bitmap),
                            SizeModifiers.fillMaxHeight(RowScopes.weight(rowScope, modifier, 1f), 1f),
                            ContentScales.CROP,
                            0f,
                            null,
                            composer,
                            24624,
                            232
                        )
                        composer.endGroup(false)
                    } else {
                        // Placeholder for a frame that is not loaded yet
                        composer.startReplaceGroup(295270563)
                        // The placeholder uses the same weight and full-height modifier as an
                        // image, so a null entry keeps its slot in the row.
                        BoxLayout.box(
                            Visuals.background(
                                SizeModifiers.fillMaxHeight(RowScopes.weight(rowScope, modifier, 1f), 1f),
                                GraphicsDefaults.color(4281019179L),
                                rectangle
                            ),
                            composer,
                            0
                        )
                        composer.endGroup(false)
                    }
                }
            }
            // The first endGroup closes the thumbnail replace group; the second, with true, closes
            // the row node.
            composer.endGroup(false)
            composer.endGroup(true)

            // Dimmed area before the selection
            val startOverlay = SizeModifiers.fillMaxHeight(SizeModifiers.width(modifier, density.toDp(startHandlePx)), 1f)
            // The area left of the selection is startHandlePx wide, converted to dp through
            // density, and uses the same overlay colour at alpha 0.62 as the area on the right.
            val overlayColor = Colors.OVERLAY
            BoxLayout.box(Visuals.background(startOverlay, Colors.withAlpha(overlayColor, 0.62f), rectangle), composer, 0)

            // Dimmed area after the selection
            composer.startReplaceGroup(5004770)
            // The offset function is remembered and rebuilt only when endHandlePx changes or the
            // slot is empty, so an unchanged position reuses the same instance. Each offset below
            // follows this pattern, and the second FixedOffsetLambda argument differs per use,
            // from 0 to 4.
            val endHandleChanged = composer.changed(endHandlePx)
            var endOverlayOffset = composer.rememberedValue()
            if (endHandleChanged || endOverlayOffset === empty) {
                endOverlayOffset = FixedOffsetLambda(endHandlePx, 0)
                composer.updateRememberedValue(endOverlayOffset)
            }
            val endOverlayOffsetFunction = endOverlayOffset as Function1<*, *>
            composer.endGroup(false)
            // The right overlay spans from endHandlePx to the track end: on a 984 px track with
            // the end handle at 492, it is 492 px wide.
            BoxLayout.box(
                Visuals.background(
                    SizeModifiers.fillMaxHeight(
                        SizeModifiers.width(
                            LayoutModifiers.offset(modifier, endOverlayOffsetFunction),
                            density.toDp(trackWidthPx - endHandlePx)
                        ),
                        1f
                    ),
                    Colors.withAlpha(overlayColor, 0.62f),
                    rectangle
                ),
                composer,
                0
            )

            // Top border of the selection
            composer.startReplaceGroup(5004770)
            // The top border is offset by startHandlePx, and it is selectionWidthPx wide and
            // borderThickness tall.
            val topBorderChanged = composer.changed(startHandlePx)
            var topBorderOffset = composer.rememberedValue()
            if (topBorderChanged || topBorderOffset === empty) {
                topBorderOffset = FixedOffsetLambda(startHandlePx, 1)
                composer.updateRememberedValue(topBorderOffset)
            }
            val topBorderOffsetFunction = topBorderOffset as Function1<*, *>
            composer.endGroup(false)
            val topBorderModifier = LayoutModifiers.offset(modifier, topBorderOffsetFunction)
            // The selection width is the end handle minus the start handle. While the end handle
            // is dragged it is at least itemSizePx.
            val selectionWidthPx = endHandlePx - startHandlePx
            // With the start handle at 246 and the end at 492, both borders are 246 px wide,
            // converted to dp.
            val selectionWidthModifier = SizeModifiers.width(topBorderModifier, density.toDp(selectionWidthPx))
            val borderThickness = 5f
            val topBorder = SizeModifiers.height(selectionWidthModifier, borderThickness)
            val borderColor = ThemeColors.SELECTION_BORDER
            BoxLayout.box(Visuals.background(topBorder, borderColor, rectangle), composer, 0)

            // Bottom border of the selection
            val bottomStart = Alignments.BOTTOM_START
            // The bottom border is aligned with Alignments.BOTTOM_START through the box scope,
            // then offset and sized like the top border; its offset is keyed on startHandlePx,
            // just as the top border's is.
            val bottomAligned = BoxScopes.INSTANCE.align(modifier, bottomStart)
            composer.startReplaceGroup(5004770)
            val bottomBorderChanged = composer.changed(startHandlePx)
            var bottomBorderOffset = composer.rememberedValue()
            if (bottomBorderChanged || bottomBorderOffset === empty) {
                bottomBorderOffset = FixedOffsetLambda(startHandlePx, 2)
                composer.updateRememberedValue(bottomBorderOffset)
            }
            val bottomBorderOffsetFunction = bottomBorderOffset as Function1<*, *>
            composer.endGroup(false)
            BoxLayout.box(
                Visuals.background(
                    SizeModifiers.height(
                        SizeModifiers.width(
                            LayoutModifiers.offset(bottomAligned, bottomBorderOffsetFunction),
                            density.toDp(selectionWidthPx)
                        ),
                        borderThickness
                    ),
                    borderColor,
                    rectangle
                ),
                composer,
                0
            )

            // Progress marker line
            composer.startReplaceGroup(5004770)
            // The marker's offset is rebuilt only when progressPx changes. Its width is a fixed 2f
            // passed straight to width, whereas the other widths are converted with density.toDp.
            val progressChanged = composer.changed(progressPx)
            var progressOffset = composer.rememberedValue()
            if (progressChanged || progressOffset === empty) {
                progressOffset = FixedOffsetLambda(progressPx, 3)
                composer.updateRememberedValue(progressOffset)
            }
            val progressOffsetFunction = progressOffset as Function1<*, *>
            composer.endGroup(false)
            BoxLayout.box(
                Visuals.background(
                    SizeModifiers.fillMaxHeight(
                        SizeModifiers.width(LayoutModifiers.offset(modifier, progressOffsetFunction), 2f),
                        1f
                    ),
                    Colors.MARKER,
                    rectangle
                ),
                composer,
                0
            )
            // Closes the outer box node; the two handles and the touch area below are emitted
            // after it, as separate children of the content.
            composer.endGroup(true)

            // Start handle
            composer.startReplaceGroup(5004770)
            // The start handle box is offset by startHandlePx alone, uses the same emission
            // sequence as the outer box, and holds TrimHandles.handle with true as its first
            // argument.
            val startHandleChanged = composer.changed(startHandlePx)
            var startHandleOffset = composer.rememberedValue()
            if (startHandleChanged || startHandleOffset === empty) {
                startHandleOffset = FixedOffsetLambda(startHandlePx, 4)
                composer.updateRememberedValue(startHandleOffset)
            }
            val startHandleOffsetFunction = startHandleOffset as Function1<*, *>
            composer.endGroup(false)
            val startHandleModifier = LayoutModifiers.offset(modifier, startHandleOffsetFunction)
            val startHandlePolicy = BoxLayout.measurePolicy(topStart, false)
            val startHandleKeyHash = composer.compoundKeyHash.hashCode()
            val startHandleLocalMap = composer.currentLocalMap()
            val startHandleMaterialized = ComposedModifiers.materialize(composer, startHandleModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.update(composer, startHandlePolicy, setMeasurePolicy)
            ComposeRuntime.update(composer, startHandleLocalMap, setLocals)
            ComposeRuntime.updateKeyHash(composer, startHandleKeyHash, setKeyHash)
            ComposeRuntime.applyNodeCheck(composer, nodeCheck)
            ComposeRuntime.update(composer, startHandleMaterialized, setModifier)
            TrimHandles.handle(true, null, spacing, height, composer, 6)
            composer.endGroup(true)

            // End handle
            composer.startReplaceGroup(-1633490746)
            // The end handle's offset depends on both paddingPx and endHandlePx, so a change in
            // either rebuilds it; this group's key differs from the single-input groups above.
            val endHandleOffsetChanged = composer.changed(paddingPx) or composer.changed(endHandlePx)
            var endHandleOffset = composer.rememberedValue()
            if (endHandleOffsetChanged || endHandleOffset === empty) {
                endHandleOffset = OffsetLambda(paddingPx, endHandlePx)
                composer.updateRememberedValue(endHandleOffset)
            }
            val endHandleOffsetFunction = endHandleOffset as Function1<*, *>
            composer.endGroup(false)
            val endHandleModifier = LayoutModifiers.offset(modifier, endHandleOffsetFunction)
            val endHandlePolicy = BoxLayout.measurePolicy(topStart, false)
            val endHandleKeyHash = composer.compoundKeyHash.hashCode()
            val endHandleLocalMap = composer.currentLocalMap()
            val endHandleMaterialized = ComposedModifiers.materialize(composer, endHandleModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.update(composer, endHandlePolicy, setMeasurePolicy)
            ComposeRuntime.update(composer, endHandleLocalMap, setLocals)
            ComposeNodes.updateKeyHashAndCheck(endHandleKeyHash, composer, setKeyHash, composer, nodeCheck)
            ComposeRuntime.update(composer, endHandleMaterialized, setModifier)
            // The same handle call as the start handle, with false as the first argument.
            TrimHandles.handle(false, null, spacing, height, composer, 6)
            composer.endGroup(true)

            // Touch area handling drags of the handles and the strip
            val touchArea = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1f), spacing)
            // pointerInput is keyed on totalLength only; every other input reaches the handler
            // through its constructor.
            val pointerKey: Long = totalLength
            composer.startReplaceGroup(-1224400529)
            // Any change in these inputs, or an empty slot, builds a new PointerHandler. The
            // rememberUpdatedState wrappers are compared here, not the values inside them, and
            // shape and brush are compared by instance.
            val handlerChanged = composer.changed(startPxState) or composer.changed(endPxState) or
                composer.changed(paddingPx) or composer.changed(touchSlopPx) or composer.changed(onStartState) or
                composer.changed(onDragState) or composer.changed(totalLength) or composer.changed(onEndState) or
                composer.changed(cornerRadius) or composer.changed(isZoomed) or composer.changedInstance(shape) or
                composer.changed(positionState) or composer.changed(viewportLengthState) or
                composer.changedInstance(brush) or composer.changed(zoomScaleState) or
                composer.changed(itemSizePx) or composer.changed(trackWidthPx) or
                composer.changed(onScrollState) or composer.changed(onSeekState)
            var rememberedHandler = composer.rememberedValue()
            if (handlerChanged || rememberedHandler === empty) {
                // The handler receives the mutable drag states created at the top of invoke, which
                // are the same objects read above to place the handles, overlays and borders.
                val pointerHandler = PointerHandler(
                    paddingPx,
                    touchSlopPx,
                    startPxState,
                    endPxState,
                    dragStartEdge,
                    startDragDeltaPx,
                    cumulativeDeltaPx,
                    pointerStartPx,
                    onStartState,
                    onDragState,
                    totalLength,
                    dragTarget,
                    visibleStartState,
                    visibleEndState,
                    onEndState,
                    cornerRadius,
                    isZoomed,
                    shape,
                    itemSizePx,
                    trackWidthPx,
                    brush,
                    positionState,
                    viewportLengthState,
                    zoomScaleState,
                    onScrollState,
                    onSeekState
                )
                composer.updateRememberedValue(pointerHandler)
                rememberedHandler = pointerHandler
            }
            val handler = rememberedHandler as PointerInputEventHandler
            composer.endGroup(false)
            // The touch area has the outer box's full width and spacing height, without its
            // padding, and is the last child emitted.
            BoxLayout.box(PointerInputModifiers.pointerInput(touchArea, pointerKey, handler), composer, 0)
            return
        }
        // Reached only when the masked changed bits equal 18 and the composer is skipping; nothing
        // inside the group is recomputed.
        composer.skipToGroupEnd()
    }
}
