/*
 * Runs one of several composable bodies chosen by lambdaId, giving each the two values captured at
 * construction. invoke treats its three arguments as a scope or receiver, the composer, and an int
 * of change flags. Each branch casts capturedFirst and capturedSecond to the types it expects, so
 * an id paired with the wrong captures fails at the first cast. Layout branches emit nodes and
 * groups through the composer in strict nesting, and every startReusableNode or startReplaceGroup
 * needs a matching end before its parent closes. Modifier branches return the modifier they build,
 * and the other branches return Unit.
 */
package app.ui

import android.content.Context
import android.net.Uri
import animation.AnimatedVisibilityScope
import app.wellevex.GenerateContentCache
import app.analytics.AnalyticsTracker
import app.callbacks.ClickCallback
import app.clicks.ClickLambdas
import app.components.Components
import app.composehelpers.GroupEnds
import app.composition.ComposableLambda
import app.config.ConfigProvider
import ai.params.AspectRatio
import app.design.PopupAction
import app.design.Popups
import app.design.Texts
import app.destinations.Destination
import app.dialog.DialogScreenState
import app.dispatch.Composer2
import app.dispatch.ComposerDefaults
import app.dispatch.MutableLongState
import app.dispatch.MutableState
import app.dispatch.State
import app.dispatch.Updater
import app.edit.EditAction
import app.entries.ListEntry
import app.fields.FieldSlots
import app.foundation.ComposeInline
import app.boost.coroutine.Indication
import app.foundation.IndicationLocals
import app.foundation.ModifierExtensions
import app.gallery.GalleryEntry
import app.gestures.ComposedClickable
import app.graphics.Colors
import app.inspect.Inspection
import app.interaction.InteractionSource
import app.items.ItemCards
import app.layout.Arrangements
import app.layout.BoxScope
import app.layout.ColumnPolicies
import app.layout.ColumnScope
import app.layout.HorizontalAlignElement
import app.layout.LayoutModifiers
import app.layout.Padding
import app.layout.PaddingValues
import app.layout.RowPolicies
import app.layout.RowScopeImpl
import app.layout.SizeModifiers
import app.callbacks.LazyItemScope
import app.lists.ItemScope
import app.lists.ListLambdas
import app.material.ColorScheme
import app.material.ColorSchemeLocals
import app.material.FieldDefaults
import app.navigation.NavEntry
import app.navigation.NavigationHost
import app.options.ToolOption
import app.overlay.OverlayScreenState
import app.panel.PanelScreenState
import app.res.StringResources
import app.search.SearchFieldState
import app.services.ServiceProvider
import app.session.SessionProvider
import app.shape.Shapes
import app.state.StateLambdas
import app.statefactory.LongStates
import app.text.font.FontWeight
import app.text.selection.SelectionColorLocals
import app.text.selection.SelectionColors
import app.text.style.TextAlignment
import app.theme.Palette
import app.tool.intent.ToolItem
import app.uikit.Alignments
import app.uikit.ModifierFactories
import app.uikit.ModifierRoot
import app.uikit.UiModifier
import app.uikit.node.UiNode
import app.uikit.node.UiNodeSetters
import app.units.Units
import tap.photo.boost.restoration.R

// Composable lambda bodies, picked by lambdaId, with up to two captured values.
class ComposeLambdaWrapper(
    @JvmField val lambdaId: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the lambdaId 12 variant, with context as the first capture and state as the second;
     * case 12 reads the second one as a State.
     */
    constructor(
        services: ServiceProvider,
        config: ConfigProvider,
        session: SessionProvider,
        context: Context,
        tracker: AnalyticsTracker,
        state: MutableState,
        otherState: MutableState
    ) : this(12, context, state)

    @Suppress("unchecked_cast")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The bare root modifier that branches chain size, padding, weight and spacing onto, so
        // each chain built here starts empty rather than from a caller's modifier.
        val modifier = ModifierRoot.instance
        // Sentinel the composer returns from rememberedValue when a slot holds nothing yet; the
        // remember steps below compare against it by identity to decide whether to build a new
        // value.
        val empty = ComposerDefaults.empty
        return when (lambdaId) {
            0 -> run {
                // lambdaId == 0
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer2
                val changedFlags = (p3 as Number).toInt()
                val start = Alignments.start
                val end = Alignments.end
                val top = Alignments.top
                val centerHorizontally = Alignments.centerHorizontally

                // If neither of bits 1 and 2 is set, the composer is asked whether paddingValues
                // changed, and the answer is recorded as 4 for changed or 2 for unchanged.
                // Example: an input of 16 with unchanged padding gives 18, and with changed
                // padding gives 20.
                val flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (composer.changed(paddingValues)) 4 else 2)
                } else {
                    changedFlags
                }
                // Skips only when bit 1 is set, bit 0 is clear, bit 4 is set and the composer is
                // skipping. Example: 18 and 19 is 18, so the body can be skipped; 20 and 19 is 16,
                // so it is composed again.
                if ((flags and 0x13) == 18 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer column fills the available size and is inset by the PaddingValues
                    // received in p1.
                    val screenModifier = LayoutModifiers.padding(SizeModifiers.fillMaxSize, paddingValues)
                    // Branch 0 expects the content cache as the first capture and a no-argument
                    // callback as the second; the callback is only wired to the optional button
                    // near the end.
                    val info = capturedFirst as GenerateContentCache
                    val onAction = capturedSecond as Function0<Unit>
                    val topArrangement = Arrangements.top
                    // Every column in this branch uses the top arrangement with horizontal
                    // centring, except the inner label and value columns, which use 16 spacing.
                    val screenPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, centerHorizontally, composer, 48)
                    // The key hash, locals map and materialized modifier are read before the node
                    // starts because the Updater calls below write them onto the node once it
                    // exists.
                    val screenKeyHash = composer.compoundKeyHash.hashCode()
                    val screenLocals = composer.currentCompositionLocalMap()
                    val screenMaterialized = ModifierFactories.materialize(composer, screenModifier)
                    UiNode.companion.javaClass
                    val nodeFactory = UiNodeSetters.factory
                    // Opens a reusable node. A new node is created only while the composer is
                    // inserting; on recomposition the existing node is reused, and only the
                    // Updater calls below change it. The node stays open until a matching
                    // end(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    // The setters apply the measure policy, the locals, the key hash and the
                    // modifier in that order, with the node check between the key hash and the
                    // modifier; later nodes repeat the same sequence.
                    Updater.set(composer, screenPolicy, setMeasurePolicy)
                    val setLocals = UiNodeSetters.setCompositionLocals
                    Updater.set(composer, screenLocals, setLocals)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    Updater.setCompositeKeyHash(composer, screenKeyHash, setKeyHash)
                    val nodeCheck = UiNodeSetters.nodeCheck
                    Updater.applyNodeCheck(composer, nodeCheck)
                    val setModifier = UiNodeSetters.setModifier
                    Updater.set(composer, screenMaterialized, setModifier)
                    // 20 of space above the title; the title is size 24 and the subtitle below it
                    // is size 15.
                    LayoutModifiers.spacer(composer, SizeModifiers.height(modifier, 20f))
                    val title = StringResources.stringResource(R.string.boost_info_title, composer)
                    val titleSize = Units.sp(24)
                    val textColor = Colors.textColor
                    Texts.text(
                        title, null, textColor, titleSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3456, 0, 131058
                    )
                    val mediumSpace = 16f
                    LayoutModifiers.spacer(composer, SizeModifiers.height(modifier, mediumSpace))
                    Texts.text(
                        StringResources.stringResource(R.string.boost_info_subtitle, composer), null, textColor,
                        Units.sp(15), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
                        131058
                    )
                    val largeSpace = 40f
                    LayoutModifiers.spacer(composer, SizeModifiers.height(modifier, largeSpace))
                    val sidePadding = 32f
                    // The costs box spans the full width less 32 on each horizontal side, then
                    // gets a 1-wide outline with corners rounded by 16, then 8 more horizontal
                    // padding. Because the outer padding comes before the border, the outline sits
                    // inside the 32 gutter, and the 8 then separates the outline from the content.
                    val costsWidth = SizeModifiers.fillMaxWidth(
                        LayoutModifiers.paddingSymmetric(modifier, sidePadding, 0f, 2), 1f
                    )
                    val borderWidth = 1f
                    val costsBorder = ModifierExtensions.border(
                        borderWidth, Palette.outline, costsWidth, Shapes.rounded(mediumSpace)
                    )
                    val innerPadding = 8f
                    val costsModifier = LayoutModifiers.paddingSymmetric(costsBorder, innerPadding, 0f, 2)
                    val costsPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, centerHorizontally, composer, 48)
                    val costsKeyHash = composer.compoundKeyHash.hashCode()
                    val costsLocals = composer.currentCompositionLocalMap()
                    val costsMaterialized = ModifierFactories.materialize(composer, costsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, costsPolicy, setMeasurePolicy)
                    Updater.set(composer, costsLocals, setLocals)
                    // Same key hash and node check steps as in the outer column, combined into a
                    // single helper call.
                    ComposeInline.updateKeyHash(costsKeyHash, composer, setKeyHash, composer, nodeCheck)
                    Updater.set(composer, costsMaterialized, setModifier)
                    val sectionSpace = 24f
                    // The heading is padded by 0 and 24 on the two axes and centred horizontally
                    // inside the column.
                    val costsTitleModifier = LayoutModifiers.paddingSymmetric(modifier, 0f, sectionSpace, 1)
                        .then(HorizontalAlignElement(centerHorizontally))
                    Texts.text(
                        StringResources.stringResource(R.string.boost_info_generation_costs, composer),
                        costsTitleModifier, textColor, Units.sp(15), FontWeight.emphasis, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 200064, 0, 131024
                    )
                    val costsRowModifier = SizeModifiers.fillMaxWidth(modifier, 1f)
                    // The row spaces its two columns 16 apart and aligns them to the top.
                    val costsRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(mediumSpace), top, composer, 6)
                    val costsRowKeyHash = composer.compoundKeyHash.hashCode()
                    val costsRowLocals = composer.currentCompositionLocalMap()
                    val costsRowMaterialized = ModifierFactories.materialize(composer, costsRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, costsRowPolicy, setMeasurePolicy)
                    Updater.set(composer, costsRowLocals, setLocals)
                    ComposeInline.updateKeyHash(costsRowKeyHash, composer, setKeyHash, composer, nodeCheck)
                    Updater.set(composer, costsRowMaterialized, setModifier)
                    val rowScope = RowScopeImpl.instance
                    // Both columns get weight 1, so they split the row width equally. Names align
                    // to the end and icons to the start, so the two lists meet at the centre of
                    // the row with 16 between them.
                    val namesModifier = RowScopeImpl.weight(rowScope, modifier, 1f)
                    val namesPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(mediumSpace), end, composer, 54)
                    val namesKeyHash = composer.compoundKeyHash.hashCode()
                    val namesLocals = composer.currentCompositionLocalMap()
                    val namesMaterialized = ModifierFactories.materialize(composer, namesModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, namesPolicy, setMeasurePolicy)
                    Updater.set(composer, namesLocals, setLocals)
                    ComposeInline.updateKeyHash(namesKeyHash, composer, setKeyHash, composer, nodeCheck)
                    Updater.set(composer, namesMaterialized, setModifier)
                    // The replace group wraps the loop so that a different number of cost rows on
                    // recomposition replaces this group's contents rather than shifting the slots
                    // that follow it.
                    composer.startReplaceGroup(1681002202)
                    // Each pair supplies a label in first. The icon column below walks the same
                    // list for second, and since both columns use 16 spacing, the n-th label and
                    // the n-th icon share a line.
                    for (pair in info.costRows as List<Pair<*, *>>) {
                        Texts.text(
                            pair.first as String, null, Colors.textColor, Units.sp(15), null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 3456, 0, 131058
                        )
                    }
                    // end(false) closes the loop group, and end(true) closes the names column
                    // node.
                    composer.end(false)
                    composer.end(true)
                    val iconsModifier = RowScopeImpl.weight(rowScope, modifier, 1f)
                    // The icon column has the same weight and spacing as the names column but
                    // aligns to the start.
                    val iconsPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(mediumSpace), start, composer, 54)
                    val iconsKeyHash = composer.compoundKeyHash.hashCode()
                    val iconsLocals = composer.currentCompositionLocalMap()
                    val iconsMaterialized = ModifierFactories.materialize(composer, iconsModifier)
                    UiNode.companion.javaClass
                    val iconsNodeFactory = UiNodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(iconsNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, iconsPolicy, UiNodeSetters.setMeasurePolicy)
                    Updater.set(composer, iconsLocals, UiNodeSetters.setCompositionLocals)
                    Updater.setCompositeKeyHash(composer, iconsKeyHash, UiNodeSetters.setCompositeKeyHash)
                    Updater.applyNodeCheck(composer, UiNodeSetters.nodeCheck)
                    Updater.set(composer, iconsMaterialized, UiNodeSetters.setModifier)
                    composer.startReplaceGroup(-1679066724)
                    // pair.second is cast to Int?, so a pair with a null second still reaches
                    // resourceIcon.
                    for (pair in info.costRows as List<Pair<*, *>>) {
                        app.widgets.IconViews.resourceIcon(pair.second as Int?, null, false, composer, 0, 6)
                    }
                    // The spacer that follows has to land inside the costs box, so this call
                    // closes the loop group, the icon column and the cost row; its flags follow
                    // the same false-then-true pattern as the ends above.
                    GroupEnds.endGroups(composer, false, true, true)
                    // 32 of space at the bottom of the costs box; the end(true) that follows
                    // closes the box itself.
                    LayoutModifiers.spacer(composer, SizeModifiers.height(modifier, sidePadding))
                    composer.end(true)
                    // 24 of space between the costs box and the plan box, which is built with the
                    // same 32 gutter, outline and 8 padding.
                    LayoutModifiers.spacer(composer, SizeModifiers.height(modifier, sectionSpace))
                    val planWidth = SizeModifiers.fillMaxWidth(
                        LayoutModifiers.paddingSymmetric(modifier, sidePadding, 0f, 2), 1f
                    )
                    val planModifier = LayoutModifiers.paddingSymmetric(
                        ModifierExtensions.border(borderWidth, Palette.outline, planWidth, Shapes.rounded(mediumSpace)),
                        innerPadding, 0f, 2
                    )
                    val planPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48)
                    val planKeyHash = composer.compoundKeyHash.hashCode()
                    val planLocals = composer.currentCompositionLocalMap()
                    val planMaterialized = ModifierFactories.materialize(composer, planModifier)
                    UiNode.companion.javaClass
                    val planNodeFactory = UiNodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(planNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val planSetMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    Updater.set(composer, planPolicy, planSetMeasurePolicy)
                    val planSetLocals = UiNodeSetters.setCompositionLocals
                    Updater.set(composer, planLocals, planSetLocals)
                    val planSetKeyHash = UiNodeSetters.setCompositeKeyHash
                    Updater.setCompositeKeyHash(composer, planKeyHash, planSetKeyHash)
                    val planNodeCheck = UiNodeSetters.nodeCheck
                    Updater.applyNodeCheck(composer, planNodeCheck)
                    val planSetModifier = UiNodeSetters.setModifier
                    Updater.set(composer, planMaterialized, planSetModifier)
                    // The plan box has no heading, so 24 of space takes the heading's place above
                    // its row.
                    LayoutModifiers.spacer(composer, SizeModifiers.height(modifier, sectionSpace))
                    val planRowModifier = SizeModifiers.fillMaxWidth(modifier, 1f)
                    // A second two-column row with the same 16 spacing, top alignment and equal
                    // weights as the cost row.
                    val planRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(mediumSpace), top, composer, 6)
                    val planRowKeyHash = composer.compoundKeyHash.hashCode()
                    val planRowLocals = composer.currentCompositionLocalMap()
                    val planRowMaterialized = ModifierFactories.materialize(composer, planRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(planNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, planRowPolicy, planSetMeasurePolicy)
                    Updater.set(composer, planRowLocals, planSetLocals)
                    ComposeInline.updateKeyHash(planRowKeyHash, composer, planSetKeyHash, composer, planNodeCheck)
                    Updater.set(composer, planRowMaterialized, planSetModifier)
                    // The label column holds three entries: the plan heading, the plan name and
                    // the balance label. The value column holds three more: the plan value and two
                    // icons. Entries pair up by index across the row.
                    val labelsModifier = RowScopeImpl.weight(rowScope, modifier, 1f)
                    val labelsPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(mediumSpace), end, composer, 54)
                    val labelsKeyHash = composer.compoundKeyHash.hashCode()
                    val labelsLocals = composer.currentCompositionLocalMap()
                    val labelsMaterialized = ModifierFactories.materialize(composer, labelsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(planNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, labelsPolicy, planSetMeasurePolicy)
                    Updater.set(composer, labelsLocals, planSetLocals)
                    ComposeInline.updateKeyHash(labelsKeyHash, composer, planSetKeyHash, composer, planNodeCheck)
                    Updater.set(composer, labelsMaterialized, planSetModifier)
                    val yourPlan = StringResources.stringResource(R.string.boost_info_your_plan, composer)
                    val planTextColor = Colors.textColor
                    Texts.text(
                        yourPlan, null, planTextColor, Units.sp(15), FontWeight.emphasis, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 200064, 0, 131026
                    )
                    Texts.text(
                        info.planName, null, planTextColor, Units.sp(15), null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3456, 0, 131058
                    )
                    Texts.text(
                        StringResources.stringResource(R.string.boost_info_balance, composer), null, planTextColor,
                        Units.sp(15), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
                        131058
                    )
                    // Closes the label column before the value column opens as the row's second
                    // child.
                    composer.end(true)
                    val valuesModifier = RowScopeImpl.weight(rowScope, modifier, 1f)
                    val valuesPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(mediumSpace), start, composer, 54)
                    val valuesKeyHash = composer.compoundKeyHash.hashCode()
                    val valuesLocals = composer.currentCompositionLocalMap()
                    val valuesMaterialized = ModifierFactories.materialize(composer, valuesModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(planNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, valuesPolicy, planSetMeasurePolicy)
                    Updater.set(composer, valuesLocals, planSetLocals)
                    ComposeInline.updateKeyHash(valuesKeyHash, composer, planSetKeyHash, composer, planNodeCheck)
                    Updater.set(composer, valuesMaterialized, planSetModifier)
                    Texts.text(
                        info.planValue, null, planTextColor, Units.sp(15), null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3456, 0, 131058
                    )
                    app.widgets.IconViews.resourceIcon(info.planIcon, null, false, composer, 0, 6)
                    // The balance icon is called with a different boolean and different trailing
                    // ints than the plan icon.
                    app.widgets.IconViews.resourceIcon(info.balanceIcon, null, true, composer, 384, 2)
                    // These two ends close the value column and then the plan row; the spacer
                    // after them goes inside the plan box, and the next end(true) closes that box.
                    composer.end(true)
                    composer.end(true)
                    LayoutModifiers.spacer(composer, SizeModifiers.height(modifier, sidePadding))
                    composer.end(true)
                    LayoutModifiers.spacer(composer, SizeModifiers.height(modifier, sectionSpace))
                    // The note is a child of the outer column and appears under both boxes.
                    Texts.text(
                        info.note, null, planTextColor, Units.sp(15), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3456, 0, 131058
                    )
                    // The button is shown only when the cache has an action. Its title comes from
                    // action.titleRes, but a click calls the captured onAction rather than
                    // anything on the action itself.
                    val action = info.action
                    // The replace group keeps the slots stable whether or not the button is
                    // present, so a button that appears or disappears between compositions does
                    // not misalign what follows.
                    composer.startReplaceGroup(-607335108)
                    if (action != null) {
                        LayoutModifiers.spacer(composer, SizeModifiers.height(modifier, largeSpace))
                        val buttonModifier = LayoutModifiers.paddingSymmetric(modifier, sidePadding, 0f, 2)
                        Components.button(
                            StringResources.stringResource(action.titleRes, composer), buttonModifier, null, false,
                            null, 0L, null, null, null, false, false, false, null, 0L, 0L, null, false, 0L, onAction,
                            composer, 48, 0, 524284
                        )
                    }
                    composer.end(false)
                    // Closes the outer screen column that was opened first in this branch.
                    composer.end(true)
                }
                Unit
            }
            1 -> run {
                // lambdaId == 1
                val columnScope = p1 as BoxScope
                val composer = p2 as Composer2
                val changedFlags = (p3 as Number).toInt()

                // Only bits 0 and 4 are checked here, because this branch never asks the composer
                // whether its scope changed. Example: flags of 16 give 16, so the body can be
                // skipped; flags of 17 give 16 when masked with 17 only if bit 0 is clear, and
                // with bit 0 set they give 17, so the body runs.
                if ((changedFlags and 17) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // All four strings are read from resources through the composer on every run
                    // of this body.
                    val titleStr = StringResources.stringResource(R.string.discard_changes_dialog_title, composer)
                    val messageStr = StringResources.stringResource(R.string.discard_changes_dialog_message, composer)
                    val discardStr = StringResources.stringResource(R.string.discard_changes_dialog_discard, composer)
                    val keepEditingStr =
                        StringResources.stringResource(R.string.discard_changes_dialog_keep_editing, composer)

                    // Shows a popup with the info drawable, the title and message strings, and the
                    // discard and keep-editing labels. Both captures are passed as PopupAction
                    // values, so the order they had at construction decides which handler fills
                    // which of the two slots.
                    Popups.popupContent(
                        false,
                        R.drawable.info,
                        null,
                        titleStr,
                        0L,
                        messageStr,
                        0L,
                        null,
                        discardStr,
                        null,
                        keepEditingStr,
                        0L,
                        false,
                        capturedFirst as PopupAction,
                        capturedSecond as PopupAction,
                        null,
                        composer,
                        0,
                        0,
                        39637
                    )
                }
                Unit
            }
            2 -> run {
                // lambdaId == 2
                val lazyColumnScope = p1 as LazyItemScope
                val composer = p2 as Composer2
                val changedFlags = (p3 as Number).toInt()

                // Same skip test as the popup branch; the lazy item scope in p1 is not passed on.
                if ((changedFlags and 17) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Delegates to a stored composable lambda, calling it with the captured tool
                    // item and a fixed flag of 48.
                    val toolItemLambda = capturedFirst as ComposableLambda
                    val toolItem = capturedSecond as ToolItem
                    toolItemLambda.invoke(toolItem, composer, 48)
                }
                Unit
            }
            3 -> run {
                // lambdaId == 3
                val content = p1 as Function2<Any?, Any?, Unit>
                val composer = p2 as Composer2
                var changedFlags = (p3 as Number).toInt()

                // p1 is a content function here, so the composer compares it by instance. If no
                // caller bits are present, the answer is recorded as 4 for a new instance or 2 for
                // the same one.
                if ((changedFlags and 6) == 0) {
                    val isChanged = composer.changedInstance(content)
                    changedFlags = changedFlags or if (isChanged) 4 else 2
                }

                // Mask 19 checks bits 0, 1 and 4. Example: flags of 18 let the body skip when the
                // composer is skipping, and 20 (new content) does not.
                if ((changedFlags and 19) == 18 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val defaults = FieldDefaults.instance
                    val item = capturedFirst as SearchFieldState
                    // The text shown by the decoration box is read from the search field's current
                    // value on each run of this body.
                    val value = item.field.textValue.text
                    val fieldPadding = 8f
                    // Padding of 8, 4, 8 and 48 on the four sides; the rounded shape reuses 8 as
                    // its corner size.
                    val contentPadding = Padding(fieldPadding, 4f, fieldPadding, 48f)
                    val shape = Shapes.rounded(fieldPadding)
                    val textColor = Colors.textColor
                    val containerColor = Palette.surface
                    val accentColor = Colors.accentColor
                    val mutedColor = Colors.mutedColor
                    // Starts from the theme's default field colours built from the current colour
                    // scheme and selection colours, then replaces them by position. Text colour,
                    // the surface container and the accent colour fill a few slots, and the muted
                    // colour fills most of the others, so most field states look alike.
                    val colors = FieldDefaults.defaultColors(
                        composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme,
                        composer.consume(SelectionColorLocals.localSelectionColors) as SelectionColors
                    ).copy(
                        textColor, mutedColor, mutedColor, mutedColor, containerColor, containerColor, mutedColor,
                        mutedColor, textColor, mutedColor, null, accentColor, accentColor, accentColor, mutedColor,
                        mutedColor, mutedColor, mutedColor, mutedColor, mutedColor, mutedColor, mutedColor,
                        mutedColor, mutedColor, mutedColor, mutedColor, mutedColor, mutedColor, mutedColor,
                        mutedColor, mutedColor, mutedColor, mutedColor, mutedColor, mutedColor, mutedColor,
                        mutedColor, mutedColor, mutedColor, mutedColor, mutedColor, mutedColor, mutedColor
                    )
                    // Shifting the caller's flags left by 3 and masking with 0x70 moves the
                    // content function's changed bits into the second argument slot. Example:
                    // flags of 4 become 32, or 0x20, which is then combined with the fixed bits.
                    defaults.decorationBox(
                        value, content, capturedSecond as InteractionSource, FieldSlots.placeholder, shape, colors,
                        contentPadding, null, composer, ((changedFlags shl 3) and 0x70) or 0x6036d80
                    )
                }
                Unit
            }
            4 -> run {
                // lambdaId == 4
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer2
                val changedFlags = (p3 as Number).toInt()

                if ((changedFlags and 17) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The sheet column fills the width and places its children from the top,
                    // aligned to the start.
                    val sheetModifier = SizeModifiers.fillMaxWidth(modifier, 1f)
                    val ratio = capturedFirst as AspectRatio
                    val onSelect = capturedSecond as Function1<Any?, Unit>
                    val sheetPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierFactories.materialize(composer, sheetModifier)
                    UiNode.companion.javaClass
                    val nodeFactory = UiNodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, sheetPolicy, UiNodeSetters.setMeasurePolicy)
                    Updater.set(composer, locals, UiNodeSetters.setCompositionLocals)
                    Updater.setCompositeKeyHash(composer, keyHash, UiNodeSetters.setCompositeKeyHash)
                    Updater.applyNodeCheck(composer, UiNodeSetters.nodeCheck)
                    Updater.set(composer, materialized, UiNodeSetters.setModifier)
                    val textColor = Colors.textColor
                    val titleSize = Units.sp(32)
                    val titleWeight = FontWeight.heading
                    val titleWidth = SizeModifiers.fillMaxWidth(modifier, 1f)
                    val bottomPadding = 24f
                    // A fixed title of size 32 in heading weight fills the width, with 20 and 24
                    // as its padding values.
                    Texts.text(
                        "Select aspect ratio", LayoutModifiers.paddingEach(titleWidth, 0f, 20f, 0f, bottomPadding, 5),
                        textColor, titleSize, titleWeight, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, null,
                        composer, 200070, 0, 130512
                    )
                    // The option list gets a 24 horizontal inset in the same form as the 32
                    // gutters used in branch 0.
                    val listModifier = LayoutModifiers.paddingSymmetric(modifier, bottomPadding, 0f, 2)
                    composer.startReplaceGroup(-1633490746)
                    // Uses or rather than || so that both checks run on every composition. The
                    // handler is rebuilt when the ratio's ordinal or the onSelect instance
                    // changes, or when the slot is still empty.
                    val changed = composer.changedInt(ratio.ordinal) or composer.changed(onSelect)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        // The new ListLambdas captures the current ratio and onSelect and is
                        // stored, so later compositions that change neither of them reuse the same
                        // instance.
                        remembered = ListLambdas(12, ratio, onSelect)
                        composer.updateRememberedValue(remembered)
                    }
                    val onRatioSelected = remembered as Function1<Any?, Unit>
                    // end(false) closes the remember group. The spacer below adds 32 at the
                    // bottom, and the final end(true) closes the sheet column.
                    composer.end(false)
                    Components.optionList(
                        listModifier, null, null, null, null, null, false, null, onRatioSelected, composer, 6, 510
                    )
                    LayoutModifiers.spacer(composer, SizeModifiers.height(modifier, 32f))
                    composer.end(true)
                }
                Unit
            }
            5 -> run {
                // lambdaId == 5
                val layoutState = p1 as ItemScope
                val composer = p2 as Composer2
                val changedFlags = (p3 as Number).toInt()

                if ((changedFlags and 17) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The card receives the entry's data and the captured click handler directly,
                    // so a click goes straight to that handler.
                    val entryData = (capturedFirst as ListEntry).data
                    val clickLambda = capturedSecond as Function1<Any?, Unit>

                    ItemCards.itemCard(
                        null,
                        entryData,
                        null,
                        false,
                        null,
                        "",
                        clickLambda,
                        composer,
                        224640
                    )
                }
                Unit
            }
            6 -> run {
                // lambdaId == 6
                val navBackStackEntry = p1 as NavEntry
                val composer = p2 as Composer2
                // The flags are masked with 14, which keeps only bits 1 to 3 for the destination.
                // Example: 29 and 14 is 12.
                val changedFlags = (p3 as Number).toInt()

                (capturedFirst as Destination).content(
                    navBackStackEntry, capturedSecond as NavigationHost, composer, changedFlags and 14
                )
                Unit
            }
            7 -> run {
                // lambdaId == 7
                val modifierChain = p1 as UiModifier
                val composer = p2 as Composer2
                (p3 as Number).toInt()

                // The outer group stays open until the modifier is built; the inner group wraps
                // only the remembered interaction source and closes right after it.
                composer.startReplaceGroup(-1746378160)
                composer.startReplaceGroup(1849434622)
                val remembered = composer.rememberedValue()
                // An interaction source is created only when the slot is empty and is reused
                // afterwards, so press state survives recomposition.
                val interactionSource = (if (remembered === empty) {
                    ComposeInline.rememberInteractionSource(composer)
                } else {
                    remembered
                }) as InteractionSource
                composer.end(false)
                // The indication comes from the composition local, so clicks on this modifier
                // follow the surrounding theme's indication.
                val indication = composer.consume(IndicationLocals.localIndication) as Indication

                // The clickable gets the interaction source, the indication, the callback and an
                // edit action as payload, with variant 1. Branches 8, 9, 11 and 14 build the same
                // shape with other payload types and variants 2 to 5.
                val dragGestureModifier = ComposedClickable(
                    interactionSource,
                    indication,
                    capturedFirst as Function1<Any?, Unit>,
                    capturedSecond as EditAction,
                    1
                )
                // This modifier is the branch's return value; invoke hands it back to the caller
                // instead of Unit.
                val result = ModifierFactories.composed(modifier, Inspection.none, dragGestureModifier)

                composer.end(false)
                result
            }
            8 -> run {
                // lambdaId == 8
                val modifierChain = p1 as UiModifier
                val composer = p2 as Composer2
                (p3 as Number).toInt()

                composer.startReplaceGroup(-1746378160)
                composer.startReplaceGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (if (remembered === empty) {
                    ComposeInline.rememberInteractionSource(composer)
                } else {
                    remembered
                }) as InteractionSource
                composer.end(false)
                val indication = composer.consume(IndicationLocals.localIndication) as Indication

                // Same as branch 7, except the callback is a ClickCallback, the payload is a tool
                // option and the variant is 2.
                val dragGestureModifier = ComposedClickable(
                    interactionSource,
                    indication,
                    capturedFirst as ClickCallback,
                    capturedSecond as ToolOption,
                    2
                )
                val result = ModifierFactories.composed(modifier, Inspection.none, dragGestureModifier)

                composer.end(false)
                result
            }
            9 -> run {
                // lambdaId == 9
                val modifierChain = p1 as UiModifier
                val composer = p2 as Composer2
                (p3 as Number).toInt()

                composer.startReplaceGroup(-1746378160)
                composer.startReplaceGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (if (remembered === empty) {
                    ComposeInline.rememberInteractionSource(composer)
                } else {
                    remembered
                }) as InteractionSource
                composer.end(false)
                val indication = composer.consume(IndicationLocals.localIndication) as Indication

                // Same as branch 7, but the payload is a gallery entry and the variant is 3.
                val dragGestureModifier = ComposedClickable(
                    interactionSource,
                    indication,
                    capturedFirst as Function1<Any?, Unit>,
                    capturedSecond as GalleryEntry,
                    3
                )
                val result = ModifierFactories.composed(modifier, Inspection.none, dragGestureModifier)

                composer.end(false)
                result
            }
            10 -> run {
                // lambdaId == 10
                val animatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer2
                (p3 as Number).toInt()

                (capturedFirst as OverlayScreenState).overlayContent.javaClass
                // The remember group keys StateLambdas(state, 7) on the state instance, so the
                // dismiss callback is rebuilt only when a different state object is captured or
                // the slot is empty.
                composer.startReplaceGroup(5004770)
                val state = capturedSecond as MutableState
                val changed = composer.changed(state)
                var remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = StateLambdas(state, 7)
                    composer.updateRememberedValue(remembered)
                }
                val onDismiss = remembered as Function0<Unit>
                composer.end(false)
                // The remembered callback is the only value passed on, with 0 flags.
                com.bumptech.glide.c_2.b(onDismiss, composer, 0)
                Unit
            }
            11 -> run {
                // lambdaId == 11
                val modifierChain = p1 as UiModifier
                val composer = p2 as Composer2
                (p3 as Number).toInt()

                composer.startReplaceGroup(-1746378160)
                composer.startReplaceGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (if (remembered === empty) {
                    ComposeInline.rememberInteractionSource(composer)
                } else {
                    remembered
                }) as InteractionSource
                composer.end(false)
                val indication = composer.consume(IndicationLocals.localIndication) as Indication

                // The payload is a nullable Long and the variant is 4, so a null payload still
                // builds the modifier.
                val dragGestureModifier = ComposedClickable(
                    interactionSource,
                    indication,
                    capturedFirst as Function1<Any?, Unit>,
                    capturedSecond as Long?,
                    4
                )
                val result = ModifierFactories.composed(modifier, Inspection.none, dragGestureModifier)

                composer.end(false)
                result
            }
            12 -> run {
                // lambdaId == 12
                val animatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer2
                (p3 as Number).toInt()

                if ((capturedSecond as State).value != null) {
                    throw ClassCastException()
                }
                Unit
            }
            13 -> run {
                // lambdaId == 13
                val animatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer2
                (p3 as Number).toInt()

                (capturedFirst as DialogScreenState).dialogContent.javaClass
                composer.startReplaceGroup(5004770)
                val state = capturedSecond as MutableState
                val changed = composer.changed(state)
                var remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    // Same remember pattern as branch 10, but with a dialog state and selector 17.
                    remembered = StateLambdas(state, 17)
                    composer.updateRememberedValue(remembered)
                }
                val onDismiss = remembered as Function0<Unit>
                composer.end(false)
                com.bumptech.glide.c_2.b(onDismiss, composer, 0)
                Unit
            }
            14 -> run {
                // lambdaId == 14
                val modifierChain = p1 as UiModifier
                val composer = p2 as Composer2
                (p3 as Number).toInt()

                composer.startReplaceGroup(-1746378160)
                composer.startReplaceGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (if (remembered === empty) {
                    ComposeInline.rememberInteractionSource(composer)
                } else {
                    remembered
                }) as InteractionSource
                composer.end(false)
                val indication = composer.consume(IndicationLocals.localIndication) as Indication

                val dragGestureModifier = ComposedClickable(
                    interactionSource,
                    indication,
                    capturedFirst as Function1<Any?, Unit>,
                    capturedSecond as Uri?,
                    5
                )
                // The payload is a nullable Uri and the variant is 5; the rest matches branch 7.
                val result = ModifierFactories.composed(modifier, Inspection.none, dragGestureModifier)

                composer.end(false)
                result
            }
            15 -> run {
                // lambdaId == 15
                val modifierChain = p1 as UiModifier
                val composer = p2 as Composer2
                (p3 as Number).toInt()

                // The helper opens two groups with the given keys and returns the current slot
                // value. The end at the remember step and the end before the return close them in
                // reverse order.
                val remembered = ComposeInline.startGroupsAndRemember(-1086590277, 1849434622, composer)
                // A long state starting at 0 is created the first time only and kept in the slot
                // after that.
                val longState = (if (remembered === empty) {
                    LongStates.create(0L, composer)
                } else {
                    remembered
                }) as MutableLongState
                composer.end(false)
                // This branch builds the click on modifierChain, the receiver in p1, using the
                // captured interaction source, enabled set to true and no indication. The handler
                // bundles the long state with the captured popup action.
                val result = ModifierExtensions.clickable(
                    modifierChain,
                    capturedFirst as InteractionSource,
                    null,
                    true,
                    null,
                    null,
                    ClickLambdas(longState, capturedSecond as PopupAction, 11)
                )
                composer.end(false)
                result
            }
            else -> run {
                // default case: lambdaId == else
                val animatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer2
                (p3 as Number).toInt()

                (capturedFirst as PanelScreenState).panelContent.javaClass
                // The fallback for any id not listed above follows the dismiss pattern of branches
                // 10 and 13 with selector 26.
                composer.startReplaceGroup(5004770)
                val state = capturedSecond as MutableState
                val changed = composer.changed(state)
                var remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = StateLambdas(state, 26)
                    composer.updateRememberedValue(remembered)
                }
                val onDismiss = remembered as Function0<Unit>
                composer.end(false)
                // Unlike branches 10 and 13, the remembered dismiss callback goes to
                // Components.overlay.
                Components.overlay(onDismiss, composer, 0)
                Unit
            }
        }
    }
}
