/*
 * Builds twelve Jetpack Compose bodies behind one three-argument function object, chosen by a
 * fixed case index: cases 0 to 10, plus a fallback for any other index. p1 is the receiver scope
 * or incoming modifier, p2 is the composer, and p3 is the changed-flags integer. Cases 0, 2, 4 and
 * the fallback return a modifier. They remember an interaction source or a long state and attach a
 * click or pointer handler. The other cases emit UI and return Unit: layout nodes, buttons, images
 * and text, or a search bar whose item content is a remembered lambda rebuilt only when its keys
 * change.
 */
package app.ui.compose

import android.content.Context
import animation.AnimatableValue
import text.selection.ShowAdCallback
import com.bumptech.glide.d_2
import app.ui.ComposableContentLambda
import coroutines.CoroutineScope
import app.dispatch5.DispatchingFunction
import filters.FilterState
import typeface.FontWeightHolder
import app.boost.coroutine.BoxComposables
import app.boost.coroutine.ComposeUiSetup
import app.boost.coroutine.CompositionLocals
import app.boost.coroutine.Indication
import graphics.ColorConstants
import graphics.ColorFilterFactory
import graphics.ColorValues
import grid.GridLayoutLambda
import helpers.ComposeLayoutHelper
import glide.node.TextFieldComposable
import input.PointerInputs
import interaction.InteractionSource
import app.layout.ItemList
import lambdas.ComposableLambdaHolder
import layout.ArrangementSpacing
import layout.BoxLayoutFactory
import layout.BoxLayoutKt
import layout.BoxScopeInstance
import layout.BoxWithConstraintsScope
import layout.ColumnScope
import layout.ColumnSpacing
import layout.InnerPaddingValues
import layout.LayoutAlignmentKt
import layout.maxWidth
import layout.PopupBoxScope
import layout.RowLayoutFactory
import layout.SizeModifiers
import app.presets.ui.ToolSheets
import app.compose.ui.ButtonComposable
import app.compose.ui.TextComposable
import measure.ContentScale
import modifiers.ModifierHelper
import node.ComposeUiNodeSetters
import app.util4.ComposeUtils
import player.PlayerComposables
import app.renvirex.PresetScreenContent
import preset.ui.PresetContainerRenderer
import ui.model.MeContentUiModel
import ui.model.PresetUiModel
import app.support.ComposeHelpers
import app.state3.ResultBox
import app.dispatch.BackgroundTask
import app.dispatch.ComposeRuntime
import app.dispatch.Composer2
import app.dispatch.ComposerEmpty
import app.dispatch.MutableLongState
import app.dispatch.MutableState
import app.dispatch.composer.*
import app.dropdown.Sentinels
import app.settings.AppLanguage
import shape.CornerShapes
import app.coroutines.ToolSlotContent
import app.dispatch7.SwitchedFunction
import tap.photo.boost.restoration.R
import theme.ColorTokens
import app.banner.SwitchedComposeLambda
import app.banner.ThumbnailBoxState
import app.callbacks2.ThrottledAction
import tooltip.PresetRepository
import tooltip.SurfaceComposable
import tooltip.TooltipBoxScope
import ui.AlignmentCompanion
import ui.BoxKt
import ui.Modifier2
import ui.ModifierCompanion
import units.TextUnits
import draw.SizeModifierFactory

/**
 * Holds three untyped captured values and the index that picks a body. The meaning of capturedB,
 * capturedC and capturedD differs per case: for example, capturedB is an InteractionSource in case
 * 0, a Context in case 3 and a PresetUiModel in case 10. Each cast happens inside its case, so a
 * wrong combination of index and captures fails only when invoked, with a ClassCastException.
 */
class ComposeBlockLambda(
    val capturedB: Any?,
    val capturedC: Any?,
    val capturedD: Any?,
    val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

    // Each index selects one composable body; the captured values are cast per body.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each branch must leave the composer's group stack balanced: every group or node it
        // starts is ended before the branch returns, or is skipped as a whole through
        // skipToGroupEnd.
        return when (caseIndex) {
            // Modifier body: wraps the incoming modifier with a clickable whose action reads a
            // remembered long state and the captured MutableState.
            0 -> {
                val modifier = p1 as Modifier2
                val composer = p2 as Composer2
                (p3 as Number).toInt()
                // Opens the enclosing groups and returns the slot's remembered value. On first
                // composition that value is the ComposerEmpty.Empty marker.
                val remembered = ComposeUiSetup.startGroupsAndRemember(-1086590277, 1849434622, composer)
                // Identity comparison with the Empty marker decides whether to create a new state
                // starting at 0L. On recomposition the stored instance is reused, so the value
                // survives across frames.
                val state = (if (remembered === ComposerEmpty.Empty) AnimatableValue.create(0L, composer) else remembered) as MutableLongState
                // Closes the inner remember group before the modifier is built. The outer group is
                // closed at the end of the branch.
                composer.endGroup(false)
                // The trailing true enables the click. The two nulls are left to the callee's
                // defaults. The action is a TaggedFunction0 built over the remembered state and
                // capturedD.
                val result = BoxComposables.clickable(
                    modifier,
                    capturedB as InteractionSource,
                    capturedC as Indication,
                    true,
                    null,
                    null,
                    TaggedFunction0(0, state, capturedD as MutableState<*>)
                )
                composer.endGroup(false)
                result
            }
            // Popup body: a rounded surface card holding a close icon in one box node and a second
            // node with a title and two option rows.
            1 -> {
                p1 as PopupBoxScope
                val composer = p2 as Composer2
                val changed = (p3 as Number).toInt()
                // Skip rule: with changed = 16, (16 and 0x11) = 16, so the body is skipped if the
                // composer is skipping. With changed = 17 the result is 17, so the body is
                // composed again.
                if ((changed and 0x11) == 16 && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Modifier order matters here. fillMaxWidth, then padding 28, then clip to 24
                    // corners, then background. The padding therefore lies outside the clipped,
                    // coloured area.
                    val background = BoxComposables.background(
                        SizeModifierFactory.clip(
                            ColumnSpacing.padding(
                                SizeModifiers.fillMaxWidth(ModifierCompanion, 1.0f),
                                28f,
                                0.0f,
                                2
                            ),
                            CornerShapes.dpCorners(24f)
                        ),
                        ColorValues.Surface,
                        ColorConstants.Tint
                    )
                    // The same 12 value is given for both symmetric paddings, inside the card's
                    // background.
                    val inner = 12f
                    val padded = ColumnSpacing.paddingSymmetric(background, inner, inner)

                    // capturedB is the close action, capturedC the library option and capturedD
                    // the camera option.
                    val onClose = capturedB as Function0<Unit>
                    val onLibrary = capturedC as Function0<Unit>
                    val onCamera = capturedD as Function0<Unit>
                    val topStart = AlignmentCompanion.Default
                    // Top-start alignment is reused both as the box's content alignment and as the
                    // close icon's alignment.
                    val boxPolicy = BoxLayoutKt.boxMeasurePolicy(topStart, false)

                    // Key hash, local map and materialized modifier are read from the composer
                    // before startNode. The setters below then apply them to the node being
                    // opened.
                    val boxKeyHash = composer.compositeKeyHash.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = BoxKt.materialize(composer, padded)
                    val applier = ComposeUiNodeSetters.Applier

                    // Node protocol: startNode, then create or reuse, then the setters, then the
                    // node's children, and finally endGroup(true). Changing this order breaks the
                    // pairing of nodes with slots.
                    composer.startNode()

                    // When inserting (first composition at this position) a new node is created
                    // through the applier. Otherwise the existing node is reused and only the
                    // setters update it.
                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.useNode()
                    }
                    // The setters run every composition. Measure policy, locals, key hash, setter
                    // block and modifier are applied in a fixed order, which the other nodes in
                    // this class repeat.
                    ComposeRuntime.setValue(composer, boxPolicy, ComposeUiNodeSetters.SetMeasurePolicy)
                    ComposeRuntime.setValue(composer, boxLocals, ComposeUiNodeSetters.SetLocalMap)
                    ComposeRuntime.setIntValue(composer, boxKeyHash, ComposeUiNodeSetters.SetCompositeKeyHash)
                    ComposeRuntime.invokeSetterBlock(composer, ComposeUiNodeSetters.SetBlock)
                    ComposeRuntime.setValue(composer, boxModifier, ComposeUiNodeSetters.SetModifier)
                    // The second argument 0 is forwarded to painterResource unchanged.
                    val closeIcon = ComposeUtils.painterResource(R.drawable.x_32, 0, composer)
                    val primary = ColorValues.Primary
                    // The close icon is tinted with the primary colour. The same primary value is
                    // reused for the title text below.
                    val closeTint = ColorFilterFactory(primary, 5)

                    // The 32-unit icon is pinned to the box's top-start corner, so it overlaps the
                    // second node rather than being laid out after it.
                    val closeModifier = BoxScopeInstance.align(
                        SizeModifiers.size(ModifierCompanion, 32f),
                        topStart
                    )
                    // The pointer handler is a ComposableContentLambda built from onClose, with
                    // mode 13. It is installed on the aligned, sized modifier.
                    BoxComposables.Image(
                        closeIcon,
                        null,
                        BoxKt.pointerInput(
                            closeModifier,
                            PointerInputs.Default,
                            ComposableContentLambda(13, onClose)
                        ),
                        null,
                        null,
                        0.0f,
                        closeTint,
                        composer,
                        1572920,
                        56
                    )

                    // Second node, a child of the card box: full width, with the measure policy
                    // below.
                    val listModifier = SizeModifiers.fillMaxWidth(ModifierCompanion, 1.0f)
                    val centerVertically = AlignmentCompanion.CenterVertically
                    // Uses Start arrangement with CenterVertically alignment. The trailing 48 is a
                    // flag value passed through to the factory.
                    val listPolicy = RowLayoutFactory.measurePolicy(
                        LayoutAlignmentKt.Start,
                        centerVertically,
                        composer,
                        48
                    )

                    // This node's key hash and locals are read again because the composer position
                    // moved when the box node opened.
                    val listKeyHash = composer.compositeKeyHash.hashCode()
                    val listLocals = composer.currentCompositionLocalMap
                    val listMaterialized = BoxKt.materialize(composer, listModifier)

                    composer.startNode()

                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setValue(composer, listPolicy, ComposeUiNodeSetters.SetMeasurePolicy)
                    ComposeRuntime.setValue(composer, listLocals, ComposeUiNodeSetters.SetLocalMap)

                    // Performs the key-hash update and the setter block for this node in one
                    // helper call. It stands in place of the setIntValue and invokeSetterBlock
                    // pair used for the box.
                    ComposeLayoutHelper.updateCompositeKey(
                        listKeyHash,
                        composer,
                        ComposeUiNodeSetters.SetCompositeKeyHash,
                        composer,
                        ComposeUiNodeSetters.SetBlock
                    )
                    ComposeRuntime.setValue(composer, listMaterialized, ComposeUiNodeSetters.SetModifier)
                    // The same 70 spacer height is used before and after the title.
                    val spacerHeight = 70f
                    ColumnSpacing.Spacer(composer, SizeModifiers.height(ModifierCompanion, spacerHeight))
                    // Title in primary colour, 20sp, medium weight. The remaining arguments are
                    // defaults and flag integers for the callee.
                    TextComposable.Text(
                        ComposeHelpers.stringResource(
                            R.string.seedream_source_title,
                            composer
                        ),
                        null,
                        primary,
                        TextUnits.sp(20),
                        FontWeightHolder.Medium,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        200064,
                        0,
                        131026
                    )
                    ColumnSpacing.Spacer(composer, SizeModifiers.height(ModifierCompanion, spacerHeight))
                    // Passes the library label and onLibrary to d_2.g.
                    d_2.g(
                        ComposeHelpers.stringResource(R.string.seedream_source_library, composer),
                        onLibrary,
                        composer,
                        0
                    )
                    // A 6-unit spacer separates the library and camera entries.
                    ColumnSpacing.Spacer(composer, SizeModifiers.height(ModifierCompanion, 6f))
                    // Passes the camera label and onCamera to d_2.g.
                    d_2.g(
                        ComposeHelpers.stringResource(R.string.seedream_source_camera, composer),
                        onCamera,
                        composer,
                        0
                    )

                    // The first endGroup(true) closes the second node; the next closes the outer
                    // box node.
                    composer.endGroup(true)
                    composer.endGroup(true)
                }
                Unit
            }
            // Modifier body: remembers an interaction source, reads the current indication and
            // returns a pointer-input modifier driven by a PresetContainerRenderer in mode 0.
            2 -> {
                p1 as Modifier2
                val composer = p2 as Composer2
                (p3 as Number).toInt()
                // Two nested replaceable groups are opened. The inner one scopes the remembered
                // interaction source.
                composer.startReplaceableGroup(-1746378160)
                composer.startReplaceableGroup(1849434622)

                // An Empty slot means first composition, so a fresh interaction source is created.
                // Later compositions get the stored one back.
                val remembered = composer.rememberedValue()
                val interactionSource = (if (remembered === ComposerEmpty.Empty) ComposeUiSetup.rememberInteractionSource(composer) else remembered) as InteractionSource
                composer.endGroup(false)
                // The indication comes from the composition local, so it follows whatever provider
                // encloses this call site.
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                // Mode 0 takes a FilterState, a one-argument callback and a String from the
                // captures.
                val renderer = PresetContainerRenderer(
                    interactionSource,
                    indication,
                    capturedB as FilterState,
                    capturedC as Function1<Any?, Unit>,
                    capturedD as String,
                    0
                )
                // The result is built on ModifierCompanion, with the default pointer-input key
                // object.
                val result = BoxKt.pointerInput(
                    ModifierCompanion,
                    PointerInputs.Default,
                    renderer
                )
                // Closes the outer group opened before the remember step.
                composer.endGroup(false)
                result
            }
            // Scaffold-content body: applies the inner padding, then shows ToolSheets.SearchBar
            // with remembered item content.
            3 -> {
                val padding = p1 as InnerPaddingValues
                val composer = p2 as Composer2
                val changed = (p3 as Number).toInt()
                val onResult = capturedD as Function1<Any?, Unit>
                val language = capturedC as AppLanguage
                val context = capturedB as Context
                // If the caller has not given a state for padding (bits 6 are zero), the code
                // compares it itself, ORing in 4 when it changed and 2 when it did not. Example:
                // changed = 16 with the same padding gives dirty = 18.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changedValue(padding)) 4 else 2) else changed
                // With dirty = 18, (18 and 0x13) = 18, so a skipping composer skips. With padding
                // changed, dirty = 20 and (20 and 0x13) = 16, so the body runs.
                if ((dirty and 0x13) == 18 && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The padding values are applied to the fill modifier, and the background is
                    // drawn inside that padding.
                    val modifier = BoxComposables.background(
                        ColumnSpacing.paddingValues(SizeModifiers.FillSpec, padding),
                        ColorTokens.Background,
                        ColorConstants.Tint
                    )
                    // This replaceable group wraps only the remembered lambda. It is closed right
                    // after the cast.
                    composer.startReplaceableGroup(-1746271574)

                    // A non-short-circuit or is used, so all three changed checks run on every
                    // composition. Each one compares against its own slot, and skipping one would
                    // shift the later comparisons. The language is keyed by its ordinal.
                    val invalid =
                        composer.changed(context) or composer.changedInt(language.ordinal) or composer.changedValue(
                            onResult
                        )
                    var content = composer.rememberedValue()
                    // The lambda is rebuilt, with mode 9, when any key changed or the slot is
                    // still Empty. Otherwise the stored instance is passed on, so SearchBar sees
                    // an identical lambda.
                    if (invalid || content === ComposerEmpty.Empty) {
                        content = DispatchingFunction(
                            context,
                            language,
                            onResult,
                            9
                        )
                        composer.updateRememberedValue(content)
                    }
                    val itemContent = content as Function1<Any?, Unit>
                    composer.endGroup(false)
                    // Only the modifier and the item content are supplied. The nulls and false are
                    // placeholders, and 510 tells the callee which parameters take their defaults.
                    ToolSheets.SearchBar(
                        modifier,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        itemContent,
                        composer,
                        0,
                        510
                    )
                }
                Unit
            }
            // Same shape as case 2, but the renderer runs in mode 1 with an ItemList, a list of
            // strings and a coroutine scope.
            4 -> {
                p1 as Modifier2
                val composer = p2 as Composer2
                (p3 as Number).toInt()
                composer.startReplaceableGroup(-1746378160)
                composer.startReplaceableGroup(1849434622)

                val remembered = composer.rememberedValue()
                val interactionSource = (if (remembered === ComposerEmpty.Empty) ComposeUiSetup.rememberInteractionSource(composer) else remembered) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val renderer = PresetContainerRenderer(
                    interactionSource,
                    indication,
                    capturedB as ItemList,
                    capturedC as List<String>,
                    capturedD as CoroutineScope,
                    1
                )
                val result = BoxKt.pointerInput(
                    ModifierCompanion,
                    PointerInputs.Default,
                    renderer
                )
                composer.endGroup(false)
                result
            }
            // Scaffold-content body like case 3: padding only, with no background, and the
            // remembered item lambda is keyed on the result box and the callback.
            5 -> {
                val padding = p1 as InnerPaddingValues
                val composer = p2 as Composer2
                val changed = (p3 as Number).toInt()
                val onResult = capturedC as Function1<Any?, Unit>
                val resultBox = capturedB as ResultBox
                // Same dirty-flag derivation as case 3. Only a changed padding forces
                // recomposition of a skippable call.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changedValue(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = ColumnSpacing.paddingValues(ModifierCompanion, padding)
                    composer.startReplaceableGroup(-1746271574)

                    // capturedD is not a key here. Swapping the MutableState alone keeps the older
                    // lambda, which still holds the previous state object.
                    val invalid =
                        composer.changedValue(resultBox) or composer.changedValue(onResult)
                    val state = capturedD as MutableState<*>
                    var content = composer.rememberedValue()
                    if (invalid || content === ComposerEmpty.Empty) {
                        // Mode 12 gets the result box, the callback and the state.
                        content = DispatchingFunction(
                            resultBox,
                            onResult,
                            state,
                            12
                        )
                        composer.updateRememberedValue(content)
                    }
                    val itemContent = content as Function1<Any?, Unit>
                    composer.endGroup(false)
                    ToolSheets.SearchBar(
                        modifier,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        itemContent,
                        composer,
                        0,
                        510
                    )
                }
                Unit
            }
            // Column-scope body: one button per captured option string, followed by one extra
            // button with sentinel content.
            6 -> {
                p1 as ColumnScope
                val composer = p2 as Composer2
                val changed = (p3 as Number).toInt()
                val onDismiss = capturedD as Function0<Any?>
                val onSelect = capturedC as Function1<Any?, Unit>
                // This is the inverse of the skip test used elsewhere. The content runs unless the
                // bits equal 16 and the composer is skipping.
                if ((changed and 0x11) != 16 || !composer.isSkipping) {
                    composer.startReplaceableGroup(1666614994)

                    // An empty list produces no option buttons, but the final button below is
                    // still emitted.
                    val iterator = (capturedB as List<String>).iterator()
                    while (iterator.hasNext()) {
                        val option = iterator.next()

                        // Every iteration reuses the same group key. The remembered callbacks are
                        // therefore matched by position, and a different string at a position
                        // rebuilds that callback because option is one of its keys.
                        composer.startReplaceableGroup(-1746271574)

                        // Keys are the select callback, the option text and the dismiss callback.
                        // The non-short-circuit or keeps all three slot comparisons in step.
                        val invalid =
                            composer.changedValue(onSelect) or composer.changedValue(
                                option
                            ) or composer.changedValue(onDismiss)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === ComposerEmpty.Empty) {
                            // Mode 25 gets onSelect, the option and onDismiss. It is stored so
                            // later compositions with the same keys reuse it.
                            onClick = BackgroundTask(
                                onSelect,
                                option,
                                onDismiss,
                                25
                            )
                            composer.updateRememberedValue(onClick)
                        }
                        val optionAction = onClick as Function0<Any?>
                        composer.endGroup(false)
                        // The button label is a composable lambda over ToolSlotContent with the
                        // option and mode 2. The constant 196608 is passed unchanged as the
                        // callee's flags.
                        ButtonComposable.Button(
                            optionAction,
                            null,
                            false,
                            null,
                            ComposableLambdaHolder.composableLambda(
                                680263072,
                                ToolSlotContent(option, 2),
                                composer
                            ),
                            composer,
                            196608
                        )
                    }

                    // changedKeyed opens a keyed group and checks onSelect. The dismiss check is
                    // ORed in without short-circuiting.
                    val invalidLast =
                        ComposeLayoutHelper.changedKeyed(-1633490746, composer, onSelect, false) or composer.changedValue(
                            onDismiss
                        )
                    var onLastClick = composer.rememberedValue()
                    if (invalidLast || onLastClick === ComposerEmpty.Empty) {
                        // The final action is a SwitchedFunction in mode 20 built from onSelect
                        // and onDismiss. It does not depend on any option string.
                        onLastClick = SwitchedFunction(20, onSelect, onDismiss)
                        composer.updateRememberedValue(onLastClick)
                    }
                    val lastAction = onLastClick as Function0<Any?>
                    // Closes the group opened by the keyed check, before the last button is
                    // emitted.
                    composer.endGroup(false)
                    // Content is Sentinels.sentinel instead of a per-option text lambda.
                    ButtonComposable.Button(
                        lastAction,
                        null,
                        false,
                        null,
                        Sentinels.sentinel,
                        composer,
                        196608
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Box-with-constraints body: sizes items so that either all of them fit the width or
            // about 3.2 are visible, then shows an outlined search bar.
            7 -> {
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer2
                val changed = (p3 as Number).toInt()
                val onSelect = capturedD as Function1<Any?, Unit>
                val thumbnailState = capturedC as ThumbnailBoxState
                val items = capturedB as List<String>
                // The constraints scope plays the role of padding in case 3. A different scope
                // (for example new max width) forces recomposition.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changedValue(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The 16 side padding is used both for the width formula and for the content
                    // padding given to the bar.
                    val horizontalPadding = 16f
                    val spacing = 8f
                    val size = items.size
                    // With more than three items the row scrolls with three gaps and 3.2 visible
                    // items, so a part of the fourth item stays in view.
                    var gaps = 3
                    val scrollable = size > 3
                    val visibleCount = if (scrollable) 3.2f else items.size.toFloat()
                    if (!scrollable) {
                        // With three or fewer items each one gets an equal share. gaps is size -
                        // 1, clamped so an empty list gives 0 instead of -1.
                        gaps = items.size - 1
                        if (gaps < 0) {
                            gaps = 0
                        }
                    }
                    // Example: 5 items with a max width of 360 gives (360 - 32 - 24) / 3.2 = 95
                    // per item. 2 items gives (360 - 32 - 8) / 2 = 160.
                    val totalSpacing = gaps * spacing
                    // Item width fills the row after the side padding and the gaps.
                    val itemWidth = (scope.maxWidth() - 2 * horizontalPadding - totalSpacing) / visibleCount
                    val fill = SizeModifiers.FillSpec
                    // The 2 is forwarded with 16 and 0 as the paddingSpec flag. Items are
                    // separated by spacedBy(8).
                    val contentPadding = ColumnSpacing.paddingSpec(2, horizontalPadding, 0.0f)
                    val arrangement = LayoutAlignmentKt.spacedBy(spacing)
                    composer.startReplaceableGroup(-1224400529)

                    // Item width is a key, so a width change, for example on rotation, rebuilds
                    // the grid lambda. The state is keyed by its ordinal.
                    val invalid =
                        composer.changed(items) or composer.changedInt(thumbnailState.ordinal) or composer.changedFloat(
                            itemWidth
                        ) or composer.changedValue(onSelect)
                    var content = composer.rememberedValue()
                    if (invalid || content === ComposerEmpty.Empty) {
                        content = GridLayoutLambda(
                            items,
                            thumbnailState,
                            itemWidth,
                            onSelect
                        )
                        composer.updateRememberedValue(content)
                    }
                    val itemContent = content as Function1<Any?, Unit>
                    composer.endGroup(false)
                    // scrollable is passed through so the bar can tell the two sizing modes apart.
                    // 24966 and 362 are the callee's flag integers.
                    ToolSheets.OutlinedSearchBar(
                        fill,
                        null,
                        contentPadding,
                        arrangement,
                        null,
                        null,
                        scrollable,
                        null,
                        itemContent,
                        composer,
                        24966,
                        362
                    )
                }
                Unit
            }
            // Popup body: a card with a preview box (optional image and a close button), a note
            // row with an icon and a description, and a full-width button that applies the preset.
            8 -> {
                p1 as PopupBoxScope
                val composer = p2 as Composer2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The card is full width, padded by 32, clipped to 28 corners and filled with
                    // the surface colour. The padding sits outside the clip.
                    val outerPadding = ColumnSpacing.padding(
                        SizeModifiers.fillMaxWidth(ModifierCompanion, 1.0f),
                        32f,
                        0.0f,
                        2
                    )
                    // The 28 value is used for the card corners, the image corners and the close
                    // button size.
                    val cornerRadius = 28f
                    val clipped = SizeModifierFactory.clip(outerPadding, CornerShapes.dpCorners(cornerRadius))
                    val surface = ColorValues.Surface
                    val rectangle = ColorConstants.Tint
                    val cardModifier = BoxComposables.background(clipped, surface, rectangle)
                    val centerVertically = AlignmentCompanion.CenterVertically
                    // capturedB may be null. In that case the preview box is emitted without an
                    // image.
                    val imageUrl = capturedB as String?
                    val onClose = capturedC as Function0<Unit>
                    val onUsePreset = capturedD as Function0<Unit>
                    // The card node uses Start arrangement and CenterVertically alignment. Its
                    // children are the preview box, the note node and the button node, in that
                    // order.
                    val cardPolicy = RowLayoutFactory.measurePolicy(
                        LayoutAlignmentKt.Start,
                        centerVertically,
                        composer,
                        48
                    )

                    val cardKeyHash = composer.compositeKeyHash.hashCode()
                    val cardLocals = composer.currentCompositionLocalMap
                    val cardMaterialized = BoxKt.materialize(composer, cardModifier)
                    val applier = ComposeUiNodeSetters.Applier

                    // Opens the card node. It stays open until the final endGroup(true) of this
                    // branch.
                    composer.startNode()

                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setValue(composer, cardPolicy, ComposeUiNodeSetters.SetMeasurePolicy)
                    ComposeRuntime.setValue(composer, cardLocals, ComposeUiNodeSetters.SetLocalMap)
                    ComposeRuntime.setIntValue(composer, cardKeyHash, ComposeUiNodeSetters.SetCompositeKeyHash)
                    ComposeRuntime.invokeSetterBlock(composer, ComposeUiNodeSetters.SetBlock)
                    ComposeRuntime.setValue(composer, cardMaterialized, ComposeUiNodeSetters.SetModifier)
                    // The preview box has 2 padding on all sides and top-start alignment, the same
                    // alignment that pins the close button.
                    val previewPadding = ColumnSpacing.paddingAll(ModifierCompanion, 2f)
                    val topStart = AlignmentCompanion.Default
                    val previewPolicy = BoxLayoutKt.boxMeasurePolicy(topStart, false)

                    val previewKeyHash = composer.compositeKeyHash.hashCode()
                    val previewLocals = composer.currentCompositionLocalMap
                    val previewMaterialized = BoxKt.materialize(composer, previewPadding)

                    composer.startNode()

                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setValue(composer, previewPolicy, ComposeUiNodeSetters.SetMeasurePolicy)
                    ComposeRuntime.setValue(composer, previewLocals, ComposeUiNodeSetters.SetLocalMap)

                    ComposeLayoutHelper.updateCompositeKey(
                        previewKeyHash,
                        composer,
                        ComposeUiNodeSetters.SetCompositeKeyHash,
                        composer,
                        ComposeUiNodeSetters.SetBlock
                    )
                    ComposeRuntime.setValue(composer, previewMaterialized, ComposeUiNodeSetters.SetModifier)
                    // The conditional image sits in its own replaceable group. The slot layout
                    // after it stays the same whether imageUrl is null or not.
                    composer.startReplaceableGroup(101956994)
                    if (imageUrl != null) {
                        // The image is full width with weight 0.75 and is cropped to the same 28
                        // corners as the card.
                        TextFieldComposable.TextField(
                            imageUrl,
                            null,
                            SizeModifierFactory.clip(
                                ColumnSpacing.weight(
                                    SizeModifiers.fillMaxWidth(ModifierCompanion, 1.0f),
                                    0.75f
                                ),
                                CornerShapes.dpCorners(cornerRadius)
                            ),
                            ContentScale.Crop,
                            0.0f,
                            null,
                            null,
                            composer,
                            24624,
                            2024
                        )
                    }
                    composer.endGroup(false)

                    // The close button sits at top start, inset by 8, and the size of 28 is
                    // applied after that padding.
                    val aligned = BoxScopeInstance.align(ModifierCompanion, topStart)
                    val buttonPadding = 8f
                    val closeSize = SizeModifiers.size(
                        ColumnSpacing.paddingAll(aligned, buttonPadding),
                        cornerRadius
                    )
                    // DefaultCorner is used as the circle clip for the close button and again for
                    // the main button.
                    val circle = CornerShapes.DefaultCorner
                    val closeClipped = SizeModifierFactory.clip(closeSize, circle)
                    val primary = ColorValues.Primary
                    // The primary colour at 60% alpha forms the close button's backdrop. Its icon
                    // below is tinted with the surface colour.
                    val closeBackground = BoxComposables.background(
                        closeClipped,
                        ColorValues.withAlpha(primary, 0.6f),
                        rectangle
                    )
                    // The tap handler is SwitchedComposeLambda in mode 8 over onClose. Mode 7 is
                    // used for the preset button.
                    val closeClick = SwitchedComposeLambda(8, onClose)
                    val noInspector = PointerInputs.Default
                    val closeModifier = BoxKt.pointerInput(
                        closeBackground,
                        noInspector,
                        closeClick
                    )
                    // The close box centres its 10-unit icon.
                    val closePolicy = BoxLayoutKt.boxMeasurePolicy(AlignmentCompanion.Center, false)
                    val closeKeyHash = composer.compositeKeyHash.hashCode()
                    val closeLocals = composer.currentCompositionLocalMap
                    val closeMaterialized = BoxKt.materialize(composer, closeModifier)

                    composer.startNode()

                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setValue(composer, closePolicy, ComposeUiNodeSetters.SetMeasurePolicy)
                    ComposeRuntime.setValue(composer, closeLocals, ComposeUiNodeSetters.SetLocalMap)

                    ComposeLayoutHelper.updateCompositeKey(
                        closeKeyHash,
                        composer,
                        ComposeUiNodeSetters.SetCompositeKeyHash,
                        composer,
                        ComposeUiNodeSetters.SetBlock
                    )
                    ComposeRuntime.setValue(composer, closeMaterialized, ComposeUiNodeSetters.SetModifier)
                    BoxComposables.Image(
                        ComposeUtils.painterResource(R.drawable.close_x, 0, composer),
                        null,
                        SizeModifiers.size(ModifierCompanion, 10f),
                        null,
                        null,
                        0.0f,
                        ColorFilterFactory(surface, 5),
                        composer,
                        1573304,
                        56
                    )

                    // The first endGroup(true) closes the close-button box; the second closes the
                    // preview box. The card node stays open.
                    composer.endGroup(true)
                    composer.endGroup(true)

                    val edgePadding = 16f
                    // Padding of 16 on three edges and 0 on the fourth; the trailing 8 is the
                    // helper's flag.
                    val notePadding = ColumnSpacing.paddingEdges(
                        SizeModifiers.fillMaxWidth(ModifierCompanion, 1.0f),
                        edgePadding,
                        edgePadding,
                        edgePadding,
                        0.0f,
                        8
                    )
                    val centerHorizontally = AlignmentCompanion.CenterHorizontally
                    // The note node uses Center arrangement and CenterHorizontally alignment from
                    // BoxLayoutFactory.
                    val notePolicy = BoxLayoutFactory.measurePolicy(
                        LayoutAlignmentKt.Center,
                        centerHorizontally,
                        composer,
                        54
                    )

                    val noteKeyHash = composer.compositeKeyHash.hashCode()
                    val noteLocals = composer.currentCompositionLocalMap
                    val noteMaterialized = BoxKt.materialize(composer, notePadding)

                    composer.startNode()

                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setValue(composer, notePolicy, ComposeUiNodeSetters.SetMeasurePolicy)
                    ComposeRuntime.setValue(composer, noteLocals, ComposeUiNodeSetters.SetLocalMap)

                    ComposeLayoutHelper.updateCompositeKey(
                        noteKeyHash,
                        composer,
                        ComposeUiNodeSetters.SetCompositeKeyHash,
                        composer,
                        ComposeUiNodeSetters.SetBlock
                    )
                    ComposeRuntime.setValue(composer, noteMaterialized, ComposeUiNodeSetters.SetModifier)
                    // The attention icon is 23 units and has no tint, so it keeps its drawable
                    // colours.
                    BoxComposables.Image(
                        ComposeUtils.painterResource(R.drawable.attention, 0, composer),
                        null,
                        SizeModifiers.size(ModifierCompanion, 23f),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        440,
                        120
                    )
                    // The 8 button padding is reused as the gap between icon and text.
                    ColumnSpacing.Spacer(composer, SizeModifiers.width(ModifierCompanion, buttonPadding))
                    // The description uses the primary colour at 13sp; a second sp value of 16 is
                    // passed further along.
                    TextComposable.Text(
                        ComposeHelpers.stringResource(
                            R.string.seedream_preset_description,
                            composer
                        ),
                        null,
                        primary,
                        TextUnits.sp(13),
                        null,
                        0L,
                        null,
                        TextUnits.sp(16),
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3456,
                        6,
                        130034
                    )

                    // Closes the note node, returning to the card node for the button.
                    composer.endGroup(true)

                    // Read from the inside out: full width, 16 padding on all sides, height 58,
                    // circle clip, accent background, then the tap handler, then inner 20 and 14
                    // symmetric padding.
                    val buttonModifier = ColumnSpacing.paddingSymmetric(
                        BoxKt.pointerInput(
                            BoxComposables.background(
                                SizeModifierFactory.clip(
                                    SizeModifiers.height(
                                        ColumnSpacing.paddingCustom(
                                            SizeModifiers.fillMaxWidth(ModifierCompanion, 1.0f),
                                            edgePadding,
                                            edgePadding,
                                            edgePadding,
                                            edgePadding
                                        ),
                                        58f
                                    ),
                                    circle
                                ),
                                ColorTokens.Accent,
                                rectangle
                            ),
                            noInspector,
                            SwitchedComposeLambda(7, onUsePreset)
                        ),
                        20f,
                        14f
                    )
                    val start = AlignmentCompanion.Start
                    // The button node uses Top and Start from BoxLayoutFactory.
                    val buttonPolicy = BoxLayoutFactory.measurePolicy(
                        LayoutAlignmentKt.Top,
                        start,
                        composer,
                        48
                    )

                    val buttonKeyHash = composer.compositeKeyHash.hashCode()
                    val buttonLocals = composer.currentCompositionLocalMap
                    val buttonMaterialized = BoxKt.materialize(composer, buttonModifier)

                    composer.startNode()

                    if (composer.inserting) {
                        composer.createNode(applier)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setValue(composer, buttonPolicy, ComposeUiNodeSetters.SetMeasurePolicy)
                    ComposeRuntime.setValue(composer, buttonLocals, ComposeUiNodeSetters.SetLocalMap)

                    ComposeLayoutHelper.updateCompositeKey(
                        buttonKeyHash,
                        composer,
                        ComposeUiNodeSetters.SetCompositeKeyHash,
                        composer,
                        ComposeUiNodeSetters.SetBlock
                    )
                    ComposeRuntime.setValue(composer, buttonMaterialized, ComposeUiNodeSetters.SetModifier)
                    // Both spacers take weight 1 through ArrangementSpacing. The text sits between
                    // equal flexible gaps, and the arrow follows the second gap.
                    val rowScope = ArrangementSpacing
                    ColumnSpacing.Spacer(composer, ArrangementSpacing.weight(rowScope, ModifierCompanion, 1.0f))
                    // The label uses the surface colour at 16sp, semibold, drawn over the accent
                    // background.
                    TextComposable.Text(
                        ComposeHelpers.stringResource(
                            R.string.seedream_use_this_preset,
                            composer
                        ),
                        null,
                        surface,
                        TextUnits.sp(16),
                        FontWeightHolder.SemiBold,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        200064,
                        0,
                        131026
                    )
                    ColumnSpacing.Spacer(composer, ArrangementSpacing.weight(rowScope, ModifierCompanion, 1.0f))
                    BoxComposables.Image(
                        ComposeUtils.painterResource(R.drawable.arrow_right_medium, 0, composer),
                        null,
                        SizeModifiers.size(ModifierCompanion, 24f),
                        null,
                        null,
                        0.0f,
                        ColorFilterFactory(surface, 5),
                        composer,
                        1573304,
                        56
                    )

                    // Closes the button node, then the card node, leaving the stack as it was on
                    // entry.
                    composer.endGroup(true)
                    composer.endGroup(true)
                }
                Unit
            }
            // Tooltip body: a padded trigger with a remembered click action and a rounded surface
            // showing a title and a description. It has no skip check, so it runs on every call.
            9 -> {
                val scope = p1 as TooltipBoxScope
                val composer = p2 as Composer2
                val changed = (p3 as Number).toInt()
                // Padding 20 and 0 on an empty modifier; the trailing 2 is the helper's flag.
                val padded = ColumnSpacing.padding(
                    ModifierCompanion,
                    20f,
                    0.0f,
                    2
                )
                composer.startReplaceableGroup(5004770)
                val repository = capturedB as PresetRepository
                // The repository is the only key. A different instance rebuilds the callback; the
                // same instance reuses it.
                val invalid = composer.changed(repository)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === ComposerEmpty.Empty) {
                    // Mode 13 of ShowAdCallback over the repository. It is stored in the slot for
                    // reuse.
                    onClick = ShowAdCallback(repository, 13)
                    composer.updateRememberedValue(onClick)
                }
                val action = onClick as Function0<Any?>
                composer.endGroup(false)
                // 15 and false are passed through to tooltipTrigger together with the action and
                // the padded modifier.
                val trigger = BoxComposables.tooltipTrigger(15, null, action, padded, false)
                val shape = CornerShapes.dpCorners(8f)
                val containerColor = ColorValues.Primary
                val contentColor = ColorValues.Surface
                val title = capturedC as String
                val description = capturedD as String

                // Surface with 8 corners, primary container colour and surface content colour. Its
                // body is PresetScreenContent in mode 6 with the title and description.
                SurfaceComposable.Surface(
                    scope,
                    trigger,
                    0.0f,
                    shape,
                    containerColor,
                    contentColor,
                    0.0f,
                    0.0f,
                    ComposableLambdaHolder.composableLambda(
                        1460401074,
                        PresetScreenContent(
                            6,
                            title,
                            description
                        ),
                        composer
                    ),
                    composer,
                    (changed and 0xe) or 0x301b0000,
                    198
                )
                Unit
            }
            // Popup body: a cropped preset image fills the box, and a player surface may be
            // stacked over it.
            10 -> {
                val scope = p1 as PopupBoxScope
                val composer = p2 as Composer2
                val changed = (p3 as Number).toInt()
                val preset = capturedB as PresetUiModel
                // Same dirty derivation as the padding cases, here keyed on the popup scope.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changedValue(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    // matchParentSize lets the image take the box's size without changing how the
                    // box itself is measured.
                    val imageModifier = ModifierHelper.wrap(scope.matchParentSize(ModifierCompanion))
                    // The preset's image URL and name are passed with Crop scaling.
                    TextFieldComposable.TextField(
                        preset.imageUrl,
                        preset.name,
                        imageModifier,
                        ContentScale.Crop,
                        0.0f,
                        null,
                        null,
                        composer,
                        24576,
                        2024
                    )
                    // The player is emitted only when the preset has a video URL and the captured
                    // ResultBox is not null. Its visibility is then driven by alpha, not by
                    // leaving it out: 1.0 when the captured Boolean state is true, otherwise 0.0.
                    // A 0.0 player stays in the composition but is not seen.
                    if (preset.videoUrl != null && (capturedC as ResultBox?) != null) {
                        PlayerComposables.PlayerSurface(
                            ModifierHelper.wrap(
                                SizeModifierFactory.alpha(
                                    scope.matchParentSize(ModifierCompanion),
                                    if ((capturedD as MutableState<*>).value as Boolean) 1.0f else 0.0f
                                )
                            ),
                            capturedC as ResultBox,
                            false,
                            null,
                            true,
                            composer,
                            24960,
                            8
                        )
                    }
                }
                Unit
            }
            else -> {
                // Fallback for any other index: a modifier that remembers both a long state and an
                // interaction source, then attaches a click with feedback.
                val modifier = p1 as Modifier2
                val composer = p2 as Composer2
                (p3 as Number).toInt()
                // Opens the outer groups and returns the first slot. Empty means the long state is
                // created at 0L.
                val rememberedState = ComposeUiSetup.startGroupsAndRemember(-249207297, 1849434622, composer)
                val empty = ComposerEmpty.Empty
                val state = (if (rememberedState === empty) AnimatableValue.create(0L, composer) else rememberedState) as MutableLongState
                // Ends the first remember group and opens a sibling group with the same key. It
                // returns that slot's value for the interaction source.
                val rememberedSource = ComposeLayoutHelper.switchGroupAndRemember(1849434622, composer, false)
                val interactionSource = (if (rememberedSource === empty) ComposeUiSetup.rememberInteractionSource(composer) else rememberedSource) as InteractionSource
                // Closes the interaction-source group. The outer group stays open until the result
                // is built.
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val onClick = capturedB as Function0<Any?>
                val onSelect = capturedC as Function1<Any?, Unit>
                val content = capturedD as MeContentUiModel
                // onClick comes from capturedB. The second action is a ThrottledAction in mode 8
                // over the remembered state, the content model and onSelect. 416 is passed as the
                // callee's flag value.
                val result = BoxComposables.clickableWithFeedback(
                    modifier,
                    interactionSource,
                    indication,
                    onClick,
                    ThrottledAction(8, state, content, onSelect),
                    416
                )
                // Closes the outer group opened by startGroupsAndRemember, balancing the stack
                // before the modifier is returned.
                composer.endGroup(false)
                result
            }
        }
    }
}
