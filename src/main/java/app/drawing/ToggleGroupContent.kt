/*
 * Builds an editing panel inside padding supplied by the caller, for one of three enum families
 * chosen by mode. Each invocation emits a full-size column with two parts. The upper part is a
 * weighted image area holding fade-in content, an optional indicator, the controls, and a
 * slider-and-label row pinned to its bottom. Below it sits a 76-high row with an optional toggle
 * and one button per option. Every callback handed to a child is a small wrapper around onSelect,
 * kept in a remembered slot and rebuilt only when its inputs change. Node nesting follows strictly
 * from the order of startReusableNode, the update calls and endNode, so moving any of them changes
 * the tree.
 */
package app.drawing

import app.ui.animation.AnimatedVisibilityFade as VisibilityAnimation
import app.background.tasks.ControlMode as BackgroundTask
import app.beforeafter.ActionRunner
import app.beforeafter.ControlMode as ToolMode
import app.beforeafter.ToolUiComponents
import app.beforeafter.slider
import benefit.BenefitAdapter
import app.callbacks.DispatchFunction
import y1.a_2 as InlineChecks
import composables.ComposableLambdas as ComposableLambdaHolder
import app.ui.compose.CallbackAdapter
import app.ui.compose.ConstantFunction0
import density.ScreenDensity
import app.dispatch.ComposeRuntime
import app.dispatch.Composer2
import app.dispatch.ComposerEmpty
import app.boost.coroutine.BoxComposables
import androidx.compose.ui.geometry.Size as PackedOffset
import graphics.BitmapHolder
import graphics.ColorValues
import graphics.Shapes
import fd.ComposeLayoutHelper
import layout.Arrangements
import layout.RowMeasure as BoxLayoutFactory
import layout.ColumnPolicies as BoxLayoutKt
import layout.BoxKt as BoxPolicies
import app.layout.BoxScopeInstance
import app.layout.ColumnSpacing
import androidx.compose.foundation.layout.PaddingValues as InnerPaddingValues
import layout.ColumnScopeImpl as Modifier2
import layout.SizeModifiers
import layout.LayoutWeightElement as WeightModifier
import app.messaging.MessagingUtils
import app.ui.util2.MiscUtils
import node.ComposeUiNodeSetters
import platform.CompositionLocals as PlatformLocals
import app.state3.ResultBox
import app.dispatch7.SwitchedFunction
import theme.AppColors
import ui.Alignments as AlignmentCompanion
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import ui.ModifierSupport as ModifierMaterializer
import app.ui.util.UiHelpers

/**
 * A Function3 over padding values, a composer and a changed-bits Int, so an instance can be passed
 * wherever such a content lambda is expected. All drawn data comes from the constructor
 * properties, which are vals; new values therefore arrive only through a new instance. mode picks
 * the branch. With 0, selected and options are treated as ControlItem. With 1 they are
 * app.background.tasks.ControlMode, and with any other value app.beforeafter.ControlMode. A
 * selected value or options element of another type makes that branch's casts fail with
 * ClassCastException.
 */
class ToggleGroupContent(
    val size: Float,
    val valueProvider: Function0<*>,
    val showIndicator: Boolean,
    val selected: Enum<*>,
    val onSelect: Function1<*, *>,
    val enabled: Boolean,
    val image: BitmapHolder?,
    val elevation: Float,
    val label: Function1<*, *>,
    val showDivider: Boolean,
    val checked: Boolean,
    val options: List<*>,
    val mode: Int
) : Function3<InnerPaddingValues, Composer2, Int, Unit> {
    /**
     * Each branch first decides whether it may skip, then emits its nodes in the same fixed order.
     * The order is: outer column, image box, fade content, indicator, controls, slider row, then
     * after two endNode calls the bottom row with toggle and buttons. The unchecked-cast
     * suppression covers the casts of options and of remembered values to function types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(paddingValues: InnerPaddingValues, composer: Composer2, changed: Int) {
        // Only 0 and 1 are matched explicitly; every other value, negative ones included, falls
        // through to the else branch.
        when (mode) {
            0 -> {
                // When both bits of mask 6 in changed are clear, the composer is asked whether
                // paddingValues changed, and 4 or 2 is ORed in accordingly. Otherwise the caller's
                // bits are kept as they are. Example: changed = 0 with equal padding gives dirty =
                // 2.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
                // Skips only when the masked value is exactly 18 and the composer reports
                // skipping. Example: changed = 16 with unchanged padding gives dirty = 18, and 18
                // and 19 = 18, so the panel is skipped. With changed padding, dirty = 20 and 20
                // and 19 = 16, so everything is emitted again. changed = 0 yields 2, which never
                // skips.
                if ((dirty and 19) == 18 && composer.skipping) {
                    // None of the emission below runs on this path, so valueProvider is not called
                    // and no remembered wrapper is rebuilt.
                    composer.skipToGroupEnd()
                } else {
                    // Fills the available space and then insets it by the caller's padding.
                    // panelColor and shape are reused later for the bottom row's background, so
                    // changing them here changes both parts.
                    val modifier = ColumnSpacing.padding(SizeModifiers.fillMaxSize, paddingValues)
                    val panelColor = AppColors.panel
                    val shape = Shapes.rectangle
                    val boxModifier = BoxComposables.background(modifier, panelColor, shape)
                    // Cast once and reused for the indicator test, the fade content and the
                    // per-button selection comparison.
                    val currentSelected = selected as ControlItem
                    // Column policy: children stacked from the top and aligned to the start edge.
                    // It lays out the weighted image box and the 76-high row emitted after it.
                    val measurePolicy = BoxLayoutKt.measurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0)
                    // The key hash and the local map are read before the node is opened and are
                    // applied to it by the update calls that follow.
                    val density = composer.compoundKeyHash.hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val currentBoxModifier = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = ComposeUiNodeSetters.factory

                    // While composer.inserting is true, a node is created from factory; otherwise
                    // the existing node is reused and only the update calls below change it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    // Each setter is fetched once here and reused for all four nodes of this
                    // branch. The policy, locals, key hash and modifier are passed to
                    // ComposeRuntime together with their setter.
                    val setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy
                    ComposeRuntime.update(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNodeSetters.setLocalMap
                    ComposeRuntime.update(composer, compositionLocalMap, setLocalMap)
                    val setKeyHash = ComposeUiNodeSetters.setKeyHash
                    // The outer node applies the key hash with updateKeyHash and then calls
                    // reconcile with applyOnDeactivated. The three inner nodes do both in one
                    // setKeyHashAndReconcile call.
                    ComposeRuntime.updateKeyHash(composer, density, setKeyHash)
                    val applyOnDeactivated = ComposeUiNodeSetters.applyOnDeactivated
                    ComposeRuntime.reconcile(composer, applyOnDeactivated)
                    val setModifier = ComposeUiNodeSetters.setModifier
                    // The modifier is applied last, after the policy, locals and key hash have
                    // been set on this node.
                    ComposeRuntime.update(composer, currentBoxModifier, setModifier)

                    // The local size shadows the property and is passed to the controls unchanged.
                    val size = this.size
                    // Example: size = 10 gives 10 / 5 + 3 = 5, and size = 0 gives 3. This local
                    // shadows the elevation property, which goes to the slider unchanged further
                    // down.
                    val elevation = (size / 5f) + 3f
                    // The density comes from the composition local, so the pixel value handed to
                    // the fade content follows the current screen.
                    val elevationPx = (composer.consume(PlatformLocals.localDensity) as ScreenDensity).toPx(elevation)

                    // Full width with weight 1 inside the top-to-bottom column, so this box takes
                    // the height the 76-high row leaves over, drawn on the backdrop color.
                    val imageBoxModifier = BoxComposables.background(
                        Modifier2.weight(SizeModifiers.fillMaxWidth(ModifierCompanion, 1.0f), 1.0f),
                        ColorValues.backdrop,
                        shape
                    )
                    // Box policy aligned to top start, so children without their own align
                    // modifier start in the top-left corner. The controls and the slider row each
                    // set their own alignment.
                    val measPolicy = BoxPolicies.measurePolicy(AlignmentCompanion.topStart, false)
                    val imageKeyHash = composer.compoundKeyHash.hashCode()
                    val imageLocalMap = composer.currentCompositionLocalMap
                    val contentArea = ModifierMaterializer.materialize(composer, imageBoxModifier)

                    // Second node, nested inside the still-open outer column. It stays open until
                    // the second of the two endNode calls after the label.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    ComposeRuntime.update(composer, measPolicy, setMeasurePolicy)
                    ComposeRuntime.update(composer, imageLocalMap, setLocalMap)
                    ComposeLayoutHelper.setKeyHashAndReconcile(imageKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
                    ComposeRuntime.update(composer, contentArea, setModifier)

                    // valueProvider is called on every pass that is not skipped. The image shown
                    // comes from its ResultBox, whose value may be null; it does not come from the
                    // image property.
                    val state = valueProvider() as ResultBox
                    val imageData = state.value as BitmapHolder?
                    composer.startReplaceGroup(5004770)
                    // Remembered slot keyed on imageData. The packed size is recomputed only when
                    // the composer reports imageData changed, or when the slot still holds the
                    // empty marker.
                    val imageChanged = composer.changed(imageData)
                    var imageSize = composer.rememberedValue()
                    val empty = ComposerEmpty.marker
                    if (imageChanged || imageSize === empty) {
                        // A null image gives 0.0f for both sides, so the packed value is 0 and the
                        // fade content receives a zero size.
                        val width = if (imageData != null) imageData.bitmap.width.toFloat() else 0.0f
                        val height = if (imageData != null) imageData.bitmap.height.toFloat() else 0.0f
                        // Width in the high 32 bits, height in the low 32 bits
                        val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                        // The mask on the height keeps a negative raw-bit Int from sign-extending
                        // over the width half. Example: a 100 by 50 bitmap stores the raw bits of
                        // 100.0f in the top 32 bits and those of 50.0f in the bottom 32.
                        val offset = PackedOffset(packed)
                        composer.updateRememberedValue(offset)
                        imageSize = offset
                    }
                    // Only the Long is passed on; the Size wrapper is what stays stored in the
                    // slot.
                    val offset = (imageSize as PackedOffset).packedValue
                    composer.endReplaceGroup()

                    // The fade content is shown only while imageData is non-null. Its lambda is
                    // wrapped by ComposableLambdaHolder.remember under a branch-specific key. It
                    // receives the result box, the selection, the packed size, the pixel
                    // elevation, onSelect, enabled, the image property and the branch index 0.
                    VisibilityAnimation.animatedVisibility(
                        null,
                        imageData != null, ComposableLambdaHolder.remember(571546679,
                            AnimatedVisibilityFadeLambda(
                                state,
                                currentSelected,
                                offset,
                                elevationPx,
                                onSelect,
                                enabled,
                                image,
                                0
                            ), composer),
                        composer, 384, 1
                    )

                    // The indicator appears only when showIndicator is true and the selection is
                    // not Move, inside its own replace group.
                    composer.startReplaceGroup(2007095331)
                    if (showIndicator && (currentSelected != ControlItem.Move)) {
                        // It receives the elevation in the unconverted unit, unlike the fade
                        // content, which gets the pixel value.
                        MessagingUtils.indicator(elevation, 0, 0L, composer, null)
                    }
                    composer.endReplaceGroup()

                    // The controls get the not-Move test as a flag even when showIndicator is
                    // false, so their flag depends on the selection alone.
                    val indicatorVisible = currentSelected != ControlItem.Move
                    val indicatorAlignment = AlignmentCompanion.centerStart
                    // Places the controls at the vertical center of the image box's start edge.
                    val indicatorModifier = BoxScopeInstance.align(ModifierCompanion, indicatorAlignment)
                    // Three wrappers around onSelect are cached here in consecutive slots. The
                    // first is a one-argument CallbackAdapter and the other two are
                    // ConstantFunction0 with no arguments, each with its own integer tag. Each is
                    // rebuilt only when onSelect changes, so the controls see the same instances
                    // across passes while the callback stays the same.
                    composer.startReplaceGroup(5004770)
                    val sizeChanged = composer.changed(onSelect)

                    var isSelectedCached = composer.rememberedValue()
                    if (sizeChanged || isSelectedCached === empty) {
                        isSelectedCached = CallbackAdapter(13, onSelect)
                        composer.updateRememberedValue(isSelectedCached)
                    }
                    val sizeUpdated = isSelectedCached as Function1<*, *>

                    // The Boolean from nextRememberGroup takes the role composer.changed(onSelect)
                    // had for the first wrapper and decides whether the second wrapper is rebuilt.
                    // The same call guards the third.
                    val callbackChanged = ComposeLayoutHelper.nextRememberGroup(5004770, composer, onSelect, false)

                    var isLabelCached = composer.rememberedValue()
                    if (callbackChanged || isLabelCached === empty) {
                        isLabelCached = ConstantFunction0(16, onSelect)
                        composer.updateRememberedValue(isLabelCached)
                    }
                    val arrangeFn1 = isLabelCached as Function0<*>

                    val selectedChanged = ComposeLayoutHelper.nextRememberGroup(5004770, composer, onSelect, false)

                    var isValueCached = composer.rememberedValue()
                    if (selectedChanged || isValueCached === empty) {
                        isValueCached = ConstantFunction0(17, onSelect)
                        composer.updateRememberedValue(isValueCached)
                    }
                    val arrangeFn2 = isValueCached as Function0<*>

                    composer.endReplaceGroup()
                    // The controls receive the raw size, the three cached wrappers, the
                    // center-start modifier and the not-Move flag.
                    MessagingUtils.controls(
                        size,
                        sizeUpdated,
                        indicatorModifier,
                        indicatorVisible,
                        arrangeFn1,
                        arrangeFn2,
                        composer,
                        0
                    )

                    // Slider row: pinned to the bottom center of the image box at full width. It
                    // is then padded by itemMargin on both axes, since both arguments are 16.
                    val lazyColumnPaddedModifier = SizeModifiers.fillMaxWidth(
                        BoxScopeInstance.align(ModifierCompanion, AlignmentCompanion.bottomCenter), 1.0f)
                    val itemMargin = 16f

                    val scrollableColumnModifier = ColumnSpacing.paddingSymmetric(lazyColumnPaddedModifier, itemMargin, itemMargin)
                    val verticalAlignment = AlignmentCompanion.centerVertically
                    // Row policy that starts children at the start edge and centers them
                    // vertically. The same verticalAlignment is reused for the 76-high row.
                    val scrollableColumnPolicy = BoxLayoutFactory.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val listKeyHash = composer.compoundKeyHash.hashCode()
                    val currentCompositionLocalMapLazy = composer.currentCompositionLocalMap
                    val listModifierChain = ModifierMaterializer.materialize(composer, scrollableColumnModifier)

                    // Third node, nested in the image box. It is closed by the first of the two
                    // endNode calls after the label.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    ComposeRuntime.update(composer, scrollableColumnPolicy, setMeasurePolicy)
                    ComposeRuntime.update(composer, currentCompositionLocalMapLazy, setLocalMap)
                    ComposeLayoutHelper.setKeyHashAndReconcile(listKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
                    ComposeRuntime.update(composer, listModifierChain, setModifier)

                    // Guard for the weight handed to WeightModifier; with 1.0f the condition is
                    // false and no exception is thrown.
                    if (!(1.0f > 0.0)) {
                        InlineChecks.illegalArgument("invalid weight; must be greater than zero")
                    }
                    // The slider takes the width left over in the row
                    val weightModifier = WeightModifier(1.0f, true)
                    // The slider's callback is another one-argument CallbackAdapter around
                    // onSelect, cached like the controls' wrappers and rebuilt only when onSelect
                    // changes.
                    composer.startReplaceGroup(5004770)
                    val selectionChanged = composer.changed(onSelect)

                    var remoteMessageCached = composer.rememberedValue()
                    if (selectionChanged || remoteMessageCached === empty) {
                        remoteMessageCached = CallbackAdapter(14, onSelect)
                        composer.updateRememberedValue(remoteMessageCached)
                    }
                    val clientSecretCachedFn = remoteMessageCached as Function1<*, *>
                    composer.endReplaceGroup()
                    // Gets the elevation property itself, not the local derived from size,
                    // together with the cached callback. The other arguments are fixed literals.
                    slider(
                        weightModifier,
                        this.elevation,
                        null,
                        false,
                        false,
                        null,
                        null,
                        0.0f,
                        0.0f,
                        0.0f,
                        0.0f,
                        null,
                        0L,
                        clientSecretCachedFn,
                        composer,
                        0,
                        24572
                    )

                    // The label follows the slider in the same row, with 10 in the first padding
                    // argument and 0 in the other three.
                    val sectionTextModifier = ColumnSpacing.paddingDefaults(ModifierCompanion, 10f, 0.0f, 0.0f, 0.0f, 14)
                    // label is the Function1 property handed to this branch's label helper. Modes
                    // 1 and other use MiscUtils and ToolUiComponents in place of UiHelpers.
                    UiHelpers.label(sectionTextModifier, label, composer, 6)

                    // The first endNode closes the slider row and the second the image box. The
                    // next node is therefore a direct child of the outer column, placed below the
                    // image box.
                    composer.endNode()
                    composer.endNode()

                    // Bottom row background: height 76 at full width on panelColor, then padded
                    // with itemMargin 16 and 0 through paddingSymmetricDefaults.
                    val iconBackgroundModifier = ColumnSpacing.paddingSymmetricDefaults(
                        BoxComposables.background(SizeModifiers.fillMaxWidth(SizeModifiers.height(ModifierCompanion, 76f), 1.0f),
                            panelColor, shape), itemMargin,
                        0.0f,
                        2
                    )

                    // spaceBetween spreads the toggle and the mode buttons across the row width,
                    // all centered vertically.
                    val rowPolicy = BoxLayoutFactory.measurePolicy(
                        Arrangements.spaceBetween,
                        verticalAlignment, composer, 54
                    )
                    val rowDensity = composer.compoundKeyHash.hashCode()
                    val rowLocal = composer.currentCompositionLocalMap
                    val rowBoxModifier = ModifierMaterializer.materialize(composer, iconBackgroundModifier)

                    // Fourth node, a child of the outer column. No endNode for it appears in this
                    // branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    ComposeRuntime.update(composer, rowPolicy, setMeasurePolicy)
                    ComposeRuntime.update(composer, rowLocal, setLocalMap)
                    ComposeLayoutHelper.setKeyHashAndReconcile(rowDensity, composer, setKeyHash, composer, applyOnDeactivated)
                    ComposeRuntime.update(composer, rowBoxModifier, setModifier)

                    // The toggle is emitted only when showDivider is true, inside its own replace
                    // group.
                    composer.startReplaceGroup(1552510719)
                    if (showDivider) {
                        composer.startReplaceGroup(-1633490746)
                        // checked is copied into a local and joined to the remember check with or
                        // rather than ||. Both changed calls therefore run on every pass, and the
                        // BenefitAdapter is rebuilt when onSelect or checked changes.
                        val checked = this.checked
                        val listItemCallbackChanged = composer.changed(onSelect) or composer.changed(checked)

                        var isChildOptionCached = composer.rememberedValue()
                        if (listItemCallbackChanged || isChildOptionCached === empty) {
                            isChildOptionCached = BenefitAdapter(1, onSelect, checked)
                            composer.updateRememberedValue(isChildOptionCached)
                        }

                        val isChildOptionCachedFn = isChildOptionCached as Function0<*>
                        composer.endReplaceGroup()
                        // The toggle shows the checked property; since it is a val, the shown
                        // state changes only when a new instance carries a new value.
                        UiHelpers.toggle(
                            checked,
                            isChildOptionCachedFn,
                            composer,
                            0
                        )
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(1552521764)
                    // One button per option in list order, and an empty list emits no buttons.
                    // isSelected uses ==, so if options holds the same value twice, each copy gets
                    // its own button and both are marked selected.
                    for (videoQuality in options as List<ControlItem>) {
                        val isSelected: Boolean = currentSelected == videoQuality
                        composer.startReplaceGroup(-1633490746)
                        // The check uses the option's ordinal, not the option itself. The same
                        // group key is opened on every iteration, and or makes both changed calls
                        // run each time.
                        val listItemCallbackChanged = composer.changed(onSelect) or composer.changed(videoQuality.ordinal)

                        var isChildOptionCached = composer.rememberedValue()
                        if (listItemCallbackChanged || isChildOptionCached === empty) {
                            // DispatchFunction captures onSelect and this option with tag 28. It
                            // is rebuilt when onSelect or the ordinal at this position changes.
                            isChildOptionCached = DispatchFunction(28, onSelect, videoQuality)
                            composer.updateRememberedValue(isChildOptionCached)
                        }

                        val isChildOptionCachedFn = isChildOptionCached as Function0<*>
                        composer.endReplaceGroup()

                        UiHelpers.modeButton(
                            videoQuality,
                            isSelected,
                            isChildOptionCachedFn,
                            composer,
                            0
                        )
                    }

                    // When this call is reached, three things are still open: the replace group
                    // started before the loop, the bottom row node and the outer column node. No
                    // other call in the branch ends them.
                    ComposeLayoutHelper.endLayoutGroups(composer, false, true, true)
                }
            }

            // Same layout as mode 0, for app.background.tasks.ControlMode values. It differs in
            // group keys, wrapper tags, fade-content index 1, and the MiscUtils helpers used for
            // label, toggle and buttons.
            1 -> {
                // The same changed-bit test as mode 0: paddingValues is compared only when the
                // caller left both bits of mask 6 clear.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 19) == 18 && composer.skipping) {
                    // As in mode 0, skipping keeps the previously emitted tree and calls neither
                    // valueProvider nor any wrapper constructor.
                    composer.skipToGroupEnd()
                } else {
                    val modifier = ColumnSpacing.padding(SizeModifiers.fillMaxSize, paddingValues)
                    val panelColor = AppColors.panel
                    val shape = Shapes.rectangle
                    val boxModifier = BoxComposables.background(modifier, panelColor, shape)
                    // Cast to the background-task enum. Every later comparison in this branch,
                    // including Move, uses that enum.
                    val currentSelected = selected as BackgroundTask
                    val measurePolicy = BoxLayoutKt.measurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0)
                    val density = composer.compoundKeyHash.hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val currentBoxModifier = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = ComposeUiNodeSetters.factory

                    // Outer column node of this branch; it is reused or created depending on
                    // composer.inserting, as in mode 0.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    val setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy
                    ComposeRuntime.update(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNodeSetters.setLocalMap
                    ComposeRuntime.update(composer, compositionLocalMap, setLocalMap)
                    val setKeyHash = ComposeUiNodeSetters.setKeyHash
                    ComposeRuntime.updateKeyHash(composer, density, setKeyHash)
                    val applyOnDeactivated = ComposeUiNodeSetters.applyOnDeactivated
                    ComposeRuntime.reconcile(composer, applyOnDeactivated)
                    val setModifier = ComposeUiNodeSetters.setModifier
                    ComposeRuntime.update(composer, currentBoxModifier, setModifier)

                    val size = this.size
                    // Example: size = 25 gives 25 / 5 + 3 = 8 before conversion to pixels.
                    val elevation = (size / 5f) + 3f
                    val elevationPx = (composer.consume(PlatformLocals.localDensity) as ScreenDensity).toPx(elevation)

                    val imageBoxModifier = BoxComposables.background(
                        Modifier2.weight(SizeModifiers.fillMaxWidth(ModifierCompanion, 1.0f), 1.0f),
                        ColorValues.backdrop,
                        shape
                    )
                    val measPolicy = BoxPolicies.measurePolicy(AlignmentCompanion.topStart, false)
                    val imageKeyHash = composer.compoundKeyHash.hashCode()
                    val imageLocalMap = composer.currentCompositionLocalMap
                    val contentArea = ModifierMaterializer.materialize(composer, imageBoxModifier)

                    // Image box, nested in the outer column and closed by the second endNode after
                    // the label.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    ComposeRuntime.update(composer, measPolicy, setMeasurePolicy)
                    ComposeRuntime.update(composer, imageLocalMap, setLocalMap)
                    ComposeLayoutHelper.setKeyHashAndReconcile(imageKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
                    ComposeRuntime.update(composer, contentArea, setModifier)

                    // The shown image comes from valueProvider. The image property is only
                    // forwarded to the fade content.
                    val state = valueProvider() as ResultBox
                    val imageData = state.value as BitmapHolder?
                    composer.startReplaceGroup(5004770)
                    val imageChanged = composer.changed(imageData)
                    var imageSize = composer.rememberedValue()
                    val empty = ComposerEmpty.marker
                    // Recomputed only on a changed imageData or an empty slot. Example: a 640 by
                    // 480 bitmap packs the raw bits of 640.0f high and those of 480.0f low.
                    if (imageChanged || imageSize === empty) {
                        val width = if (imageData != null) imageData.bitmap.width.toFloat() else 0.0f
                        val height = if (imageData != null) imageData.bitmap.height.toFloat() else 0.0f
                        // Width in the high 32 bits, height in the low 32 bits
                        val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                        val offset = PackedOffset(packed)
                        composer.updateRememberedValue(offset)
                        imageSize = offset
                    }
                    val offset = (imageSize as PackedOffset).packedValue
                    composer.endReplaceGroup()

                    // Uses its own lambda key and passes branch index 1, with the same arguments
                    // in the same order as mode 0.
                    VisibilityAnimation.animatedVisibility(
                        null,
                        imageData != null, ComposableLambdaHolder.remember(1589382087,
                            AnimatedVisibilityFadeLambda(
                                state,
                                currentSelected,
                                offset,
                                elevationPx,
                                onSelect,
                                enabled,
                                image,
                                1
                            ), composer),
                        composer, 384, 1
                    )

                    composer.startReplaceGroup(-893907886)
                    // Move here is the background-task enum's Move, so the indicator is hidden for
                    // that selection.
                    if (showIndicator && (currentSelected != BackgroundTask.Move)) {
                        MessagingUtils.indicator(elevation, 0, 0L, composer, null)
                    }
                    composer.endReplaceGroup()

                    val indicatorVisible = currentSelected != BackgroundTask.Move
                    val indicatorAlignment = AlignmentCompanion.centerStart
                    val indicatorModifier = BoxScopeInstance.align(ModifierCompanion, indicatorAlignment)
                    composer.startReplaceGroup(5004770)
                    val sizeChanged = composer.changed(onSelect)

                    var isSelectedCached = composer.rememberedValue()
                    if (sizeChanged || isSelectedCached === empty) {
                        // The tags differ from mode 0: 18 for this adapter and 18 and 19 for the
                        // two ConstantFunction0 below, against 13, 16 and 17 there.
                        isSelectedCached = CallbackAdapter(18, onSelect)
                        composer.updateRememberedValue(isSelectedCached)
                    }
                    val sizeUpdated = isSelectedCached as Function1<*, *>

                    val callbackChanged = ComposeLayoutHelper.nextRememberGroup(5004770, composer, onSelect, false)

                    var isLabelCached = composer.rememberedValue()
                    if (callbackChanged || isLabelCached === empty) {
                        isLabelCached = ConstantFunction0(18, onSelect)
                        composer.updateRememberedValue(isLabelCached)
                    }
                    val arrangeFn1 = isLabelCached as Function0<*>

                    // As for the second wrapper, the result of nextRememberGroup decides whether
                    // the third wrapper is rebuilt.
                    val selectedChanged = ComposeLayoutHelper.nextRememberGroup(5004770, composer, onSelect, false)

                    var isValueCached = composer.rememberedValue()
                    if (selectedChanged || isValueCached === empty) {
                        isValueCached = ConstantFunction0(19, onSelect)
                        composer.updateRememberedValue(isValueCached)
                    }
                    val arrangeFn2 = isValueCached as Function0<*>

                    composer.endReplaceGroup()
                    MessagingUtils.controls(
                        size,
                        sizeUpdated,
                        indicatorModifier,
                        indicatorVisible,
                        arrangeFn1,
                        arrangeFn2,
                        composer,
                        0
                    )

                    // Slider row pinned to the bottom center of the image box, with 16 of padding
                    // on both axes.
                    val lazyColumnPaddedModifier = SizeModifiers.fillMaxWidth(
                        BoxScopeInstance.align(ModifierCompanion, AlignmentCompanion.bottomCenter), 1.0f)
                    val itemMargin = 16f

                    val scrollableColumnModifier = ColumnSpacing.paddingSymmetric(lazyColumnPaddedModifier, itemMargin, itemMargin)
                    val verticalAlignment = AlignmentCompanion.centerVertically
                    val scrollableColumnPolicy = BoxLayoutFactory.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val listKeyHash = composer.compoundKeyHash.hashCode()
                    val currentCompositionLocalMapLazy = composer.currentCompositionLocalMap
                    val listModifierChain = ModifierMaterializer.materialize(composer, scrollableColumnModifier)

                    // Third node of this branch; it holds the slider and the MiscUtils label.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    ComposeRuntime.update(composer, scrollableColumnPolicy, setMeasurePolicy)
                    ComposeRuntime.update(composer, currentCompositionLocalMapLazy, setLocalMap)
                    ComposeLayoutHelper.setKeyHashAndReconcile(listKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
                    ComposeRuntime.update(composer, listModifierChain, setModifier)

                    if (!(1.0f > 0.0)) {
                        InlineChecks.illegalArgument("invalid weight; must be greater than zero")
                    }
                    // The slider takes the width left over in the row
                    val weightModifier = WeightModifier(1.0f, true)
                    composer.startReplaceGroup(5004770)
                    val selectionChanged = composer.changed(onSelect)

                    var remoteMessageCached = composer.rememberedValue()
                    if (selectionChanged || remoteMessageCached === empty) {
                        // Tag 19 for the slider callback, compared with 14 in mode 0.
                        remoteMessageCached = CallbackAdapter(19, onSelect)
                        composer.updateRememberedValue(remoteMessageCached)
                    }
                    val clientSecretCachedFn = remoteMessageCached as Function1<*, *>
                    composer.endReplaceGroup()
                    slider(
                        weightModifier,
                        this.elevation,
                        null,
                        false,
                        false,
                        null,
                        null,
                        0.0f,
                        0.0f,
                        0.0f,
                        0.0f,
                        null,
                        0L,
                        clientSecretCachedFn,
                        composer,
                        0,
                        24572
                    )

                    val sectionTextModifier = ColumnSpacing.paddingDefaults(ModifierCompanion, 10f, 0.0f, 0.0f, 0.0f, 14)
                    // Label through MiscUtils, with the same padding values as mode 0.
                    MiscUtils.label(sectionTextModifier, label, composer, 6)

                    // Closes the slider row and then the image box, so the following row sits
                    // under the image box in the outer column.
                    composer.endNode()
                    composer.endNode()

                    val iconBackgroundModifier = ColumnSpacing.paddingSymmetricDefaults(
                        BoxComposables.background(SizeModifiers.fillMaxWidth(SizeModifiers.height(ModifierCompanion, 76f), 1.0f),
                            panelColor, shape), itemMargin,
                        0.0f,
                        2
                    )

                    // Same spaceBetween row policy, centered vertically, for the toggle and the
                    // buttons.
                    val rowPolicy = BoxLayoutFactory.measurePolicy(
                        Arrangements.spaceBetween,
                        verticalAlignment, composer, 54
                    )
                    val rowDensity = composer.compoundKeyHash.hashCode()
                    val rowLocal = composer.currentCompositionLocalMap
                    val rowBoxModifier = ModifierMaterializer.materialize(composer, iconBackgroundModifier)

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    ComposeRuntime.update(composer, rowPolicy, setMeasurePolicy)
                    ComposeRuntime.update(composer, rowLocal, setLocalMap)
                    ComposeLayoutHelper.setKeyHashAndReconcile(rowDensity, composer, setKeyHash, composer, applyOnDeactivated)
                    ComposeRuntime.update(composer, rowBoxModifier, setModifier)

                    // Toggle only when showDivider is true; BenefitAdapter tag 2 here, against 1
                    // in mode 0.
                    composer.startReplaceGroup(-482229618)
                    if (showDivider) {
                        composer.startReplaceGroup(-1633490746)
                        val checked = this.checked
                        // Both changed calls run because of or, so the wrapper follows changes in
                        // either onSelect or checked.
                        val listItemCallbackChanged = composer.changed(onSelect) or composer.changed(checked)

                        var isChildOptionCached = composer.rememberedValue()
                        if (listItemCallbackChanged || isChildOptionCached === empty) {
                            isChildOptionCached = BenefitAdapter(2, onSelect, checked)
                            composer.updateRememberedValue(isChildOptionCached)
                        }

                        val isChildOptionCachedFn = isChildOptionCached as Function0<*>
                        composer.endReplaceGroup()
                        MiscUtils.toggle(
                            checked,
                            isChildOptionCachedFn,
                            composer,
                            0
                        )
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-482218606)
                    // One MiscUtils button per background-task option; an empty list produces
                    // none, and duplicates each render as selected when equal to the selection.
                    for (videoQuality in options as List<BackgroundTask>) {
                        val isSelected: Boolean = currentSelected == videoQuality
                        composer.startReplaceGroup(-1633490746)
                        val listItemCallbackChanged = composer.changed(onSelect) or composer.changed(videoQuality.ordinal)

                        var isChildOptionCached = composer.rememberedValue()
                        if (listItemCallbackChanged || isChildOptionCached === empty) {
                            // SwitchedFunction with tag 1 captures onSelect and this option, and
                            // is rebuilt when onSelect or the ordinal changes.
                            isChildOptionCached = SwitchedFunction(1, onSelect, videoQuality)
                            composer.updateRememberedValue(isChildOptionCached)
                        }

                        val isChildOptionCachedFn = isChildOptionCached as Function0<*>
                        composer.endReplaceGroup()

                        MiscUtils.modeButton(
                            videoQuality,
                            isSelected,
                            isChildOptionCachedFn,
                            composer,
                            0
                        )
                    }

                    // As in mode 0, the open loop group, the bottom row and the outer column are
                    // still open when this call is made.
                    ComposeLayoutHelper.endLayoutGroups(composer, false, true, true)
                }
            }

            else -> {
                // Any mode other than 0 and 1 lands here and renders app.beforeafter.ControlMode
                // values with ToolUiComponents. The skip test is the same as in the other
                // branches.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = ColumnSpacing.padding(SizeModifiers.fillMaxSize, paddingValues)
                    val panelColor = AppColors.panel
                    val shape = Shapes.rectangle
                    val boxModifier = BoxComposables.background(modifier, panelColor, shape)
                    // A selected value that is not the before-after enum makes this cast throw
                    // before any node is emitted.
                    val currentSelected = selected as ToolMode
                    val measurePolicy = BoxLayoutKt.measurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0)
                    val density = composer.compoundKeyHash.hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val currentBoxModifier = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = ComposeUiNodeSetters.factory

                    // Outer column node for this branch, created or reused according to
                    // composer.inserting.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    val setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy
                    ComposeRuntime.update(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNodeSetters.setLocalMap
                    ComposeRuntime.update(composer, compositionLocalMap, setLocalMap)
                    val setKeyHash = ComposeUiNodeSetters.setKeyHash
                    ComposeRuntime.updateKeyHash(composer, density, setKeyHash)
                    val applyOnDeactivated = ComposeUiNodeSetters.applyOnDeactivated
                    ComposeRuntime.reconcile(composer, applyOnDeactivated)
                    val setModifier = ComposeUiNodeSetters.setModifier
                    ComposeRuntime.update(composer, currentBoxModifier, setModifier)

                    val size = this.size
                    // Example: size = 5 gives 5 / 5 + 3 = 4. The indicator gets 4, and the fade
                    // content gets 4 converted to pixels.
                    val elevation = (size / 5f) + 3f
                    val elevationPx = (composer.consume(PlatformLocals.localDensity) as ScreenDensity).toPx(elevation)

                    val imageBoxModifier = BoxComposables.background(
                        Modifier2.weight(SizeModifiers.fillMaxWidth(ModifierCompanion, 1.0f), 1.0f),
                        ColorValues.backdrop,
                        shape
                    )
                    val measPolicy = BoxPolicies.measurePolicy(AlignmentCompanion.topStart, false)
                    val imageKeyHash = composer.compoundKeyHash.hashCode()
                    val imageLocalMap = composer.currentCompositionLocalMap
                    val contentArea = ModifierMaterializer.materialize(composer, imageBoxModifier)

                    // Image box of this branch, with weight 1 inside the outer column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    ComposeRuntime.update(composer, measPolicy, setMeasurePolicy)
                    ComposeRuntime.update(composer, imageLocalMap, setLocalMap)
                    ComposeLayoutHelper.setKeyHashAndReconcile(imageKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
                    ComposeRuntime.update(composer, contentArea, setModifier)

                    // valueProvider decides whether the fade content appears: a null value in its
                    // box hides it and packs a zero size.
                    val state = valueProvider() as ResultBox
                    val imageData = state.value as BitmapHolder?
                    composer.startReplaceGroup(5004770)
                    val imageChanged = composer.changed(imageData)
                    var imageSize = composer.rememberedValue()
                    val empty = ComposerEmpty.marker
                    if (imageChanged || imageSize === empty) {
                        val width = if (imageData != null) imageData.bitmap.width.toFloat() else 0.0f
                        val height = if (imageData != null) imageData.bitmap.height.toFloat() else 0.0f
                        // Width in the high 32 bits, height in the low 32 bits
                        val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                        val offset = PackedOffset(packed)
                        composer.updateRememberedValue(offset)
                        imageSize = offset
                    }
                    val offset = (imageSize as PackedOffset).packedValue
                    composer.endReplaceGroup()

                    // Lambda key of its own and branch index 2; the arguments otherwise match the
                    // other branches.
                    VisibilityAnimation.animatedVisibility(
                        null,
                        imageData != null, ComposableLambdaHolder.remember(1999541219,
                            AnimatedVisibilityFadeLambda(
                                state,
                                currentSelected,
                                offset,
                                elevationPx,
                                onSelect,
                                enabled,
                                image,
                                2
                            ), composer),
                        composer, 384, 1
                    )

                    composer.startReplaceGroup(1179668140)
                    // The indicator is hidden for the before-after enum's Move, or whenever
                    // showIndicator is false.
                    if (showIndicator && (currentSelected != ToolMode.Move)) {
                        MessagingUtils.indicator(elevation, 0, 0L, composer, null)
                    }
                    composer.endReplaceGroup()

                    val indicatorVisible = currentSelected != ToolMode.Move
                    val indicatorAlignment = AlignmentCompanion.centerStart
                    val indicatorModifier = BoxScopeInstance.align(ModifierCompanion, indicatorAlignment)
                    composer.startReplaceGroup(5004770)
                    val sizeChanged = composer.changed(onSelect)

                    var isSelectedCached = composer.rememberedValue()
                    if (sizeChanged || isSelectedCached === empty) {
                        // Tags 26, 28 and 29 for the three controls wrappers, each rebuilt only
                        // when onSelect changes.
                        isSelectedCached = CallbackAdapter(26, onSelect)
                        composer.updateRememberedValue(isSelectedCached)
                    }
                    val sizeUpdated = isSelectedCached as Function1<*, *>

                    val callbackChanged = ComposeLayoutHelper.nextRememberGroup(5004770, composer, onSelect, false)

                    var isLabelCached = composer.rememberedValue()
                    if (callbackChanged || isLabelCached === empty) {
                        isLabelCached = ConstantFunction0(28, onSelect)
                        composer.updateRememberedValue(isLabelCached)
                    }
                    val arrangeFn1 = isLabelCached as Function0<*>

                    val selectedChanged = ComposeLayoutHelper.nextRememberGroup(5004770, composer, onSelect, false)

                    var isValueCached = composer.rememberedValue()
                    if (selectedChanged || isValueCached === empty) {
                        isValueCached = ConstantFunction0(29, onSelect)
                        composer.updateRememberedValue(isValueCached)
                    }
                    val arrangeFn2 = isValueCached as Function0<*>

                    composer.endReplaceGroup()
                    MessagingUtils.controls(
                        size,
                        sizeUpdated,
                        indicatorModifier,
                        indicatorVisible,
                        arrangeFn1,
                        arrangeFn2,
                        composer,
                        0
                    )

                    val lazyColumnPaddedModifier = SizeModifiers.fillMaxWidth(
                        BoxScopeInstance.align(ModifierCompanion, AlignmentCompanion.bottomCenter), 1.0f)
                    val itemMargin = 16f

                    val scrollableColumnModifier = ColumnSpacing.paddingSymmetric(lazyColumnPaddedModifier, itemMargin, itemMargin)
                    val verticalAlignment = AlignmentCompanion.centerVertically
                    val scrollableColumnPolicy = BoxLayoutFactory.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val listKeyHash = composer.compoundKeyHash.hashCode()
                    val currentCompositionLocalMapLazy = composer.currentCompositionLocalMap
                    val listModifierChain = ModifierMaterializer.materialize(composer, scrollableColumnModifier)

                    // Slider row node, nested in the image box and closed by the first endNode
                    // below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    ComposeRuntime.update(composer, scrollableColumnPolicy, setMeasurePolicy)
                    ComposeRuntime.update(composer, currentCompositionLocalMapLazy, setLocalMap)
                    ComposeLayoutHelper.setKeyHashAndReconcile(listKeyHash, composer, setKeyHash, composer, applyOnDeactivated)
                    ComposeRuntime.update(composer, listModifierChain, setModifier)

                    if (!(1.0f > 0.0)) {
                        InlineChecks.illegalArgument("invalid weight; must be greater than zero")
                    }
                    // The slider takes the width left over in the row
                    val weightModifier = WeightModifier(1.0f, true)
                    composer.startReplaceGroup(5004770)
                    val selectionChanged = composer.changed(onSelect)

                    var remoteMessageCached = composer.rememberedValue()
                    if (selectionChanged || remoteMessageCached === empty) {
                        // Tag 27 for the slider callback in this branch.
                        remoteMessageCached = CallbackAdapter(27, onSelect)
                        composer.updateRememberedValue(remoteMessageCached)
                    }
                    val clientSecretCachedFn = remoteMessageCached as Function1<*, *>
                    composer.endReplaceGroup()
                    slider(
                        weightModifier,
                        this.elevation,
                        null,
                        false,
                        false,
                        null,
                        null,
                        0.0f,
                        0.0f,
                        0.0f,
                        0.0f,
                        null,
                        0L,
                        clientSecretCachedFn,
                        composer,
                        0,
                        24572
                    )

                    val sectionTextModifier = ColumnSpacing.paddingDefaults(ModifierCompanion, 10f, 0.0f, 0.0f, 0.0f, 14)
                    // Label through ToolUiComponents, padded with 10 in the first padding
                    // argument.
                    ToolUiComponents.label(sectionTextModifier, label, composer, 6)

                    // After these two calls, only the outer column remains open, and the next row
                    // becomes its child.
                    composer.endNode()
                    composer.endNode()

                    val iconBackgroundModifier = ColumnSpacing.paddingSymmetricDefaults(
                        BoxComposables.background(SizeModifiers.fillMaxWidth(SizeModifiers.height(ModifierCompanion, 76f), 1.0f),
                            panelColor, shape), itemMargin,
                        0.0f,
                        2
                    )

                    val rowPolicy = BoxLayoutFactory.measurePolicy(
                        Arrangements.spaceBetween,
                        verticalAlignment, composer, 54
                    )
                    val rowDensity = composer.compoundKeyHash.hashCode()
                    val rowLocal = composer.currentCompositionLocalMap
                    val rowBoxModifier = ModifierMaterializer.materialize(composer, iconBackgroundModifier)

                    // Bottom 76-high row of this branch; no explicit endNode for it follows.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    ComposeRuntime.update(composer, rowPolicy, setMeasurePolicy)
                    ComposeRuntime.update(composer, rowLocal, setLocalMap)
                    ComposeLayoutHelper.setKeyHashAndReconcile(rowDensity, composer, setKeyHash, composer, applyOnDeactivated)
                    ComposeRuntime.update(composer, rowBoxModifier, setModifier)

                    composer.startReplaceGroup(1771357096)
                    if (showDivider) {
                        composer.startReplaceGroup(-1633490746)
                        val checked = this.checked
                        val listItemCallbackChanged = composer.changed(onSelect) or composer.changed(checked)

                        var isChildOptionCached = composer.rememberedValue()
                        if (listItemCallbackChanged || isChildOptionCached === empty) {
                            // BenefitAdapter tag 3, rebuilt when onSelect or checked changes.
                            isChildOptionCached = BenefitAdapter(3, onSelect, checked)
                            composer.updateRememberedValue(isChildOptionCached)
                        }

                        val isChildOptionCachedFn = isChildOptionCached as Function0<*>
                        composer.endReplaceGroup()
                        ToolUiComponents.toggle(
                            checked,
                            isChildOptionCachedFn,
                            composer,
                            0
                        )
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(1771368042)
                    // One ToolUiComponents button per before-after option, in list order.
                    for (videoQuality in options as List<ToolMode>) {
                        val isSelected: Boolean = currentSelected == videoQuality
                        composer.startReplaceGroup(-1633490746)
                        val listItemCallbackChanged = composer.changed(onSelect) or composer.changed(videoQuality.ordinal)

                        var isChildOptionCached = composer.rememberedValue()
                        if (listItemCallbackChanged || isChildOptionCached === empty) {
                            // ActionRunner with tag 0 captures onSelect and this option, and is
                            // rebuilt when onSelect or the ordinal changes.
                            isChildOptionCached = ActionRunner(0, onSelect, videoQuality)
                            composer.updateRememberedValue(isChildOptionCached)
                        }

                        val isChildOptionCachedFn = isChildOptionCached as Function0<*>
                        composer.endReplaceGroup()

                        ToolUiComponents.modeButton(
                            videoQuality,
                            isSelected,
                            isChildOptionCachedFn,
                            composer,
                            0
                        )
                    }

                    // Reached with the loop's replace group, the bottom row and the outer column
                    // still open, as in the other two branches.
                    ComposeLayoutHelper.endLayoutGroups(composer, false, true, true)
                }
            }
        }
    }
}
