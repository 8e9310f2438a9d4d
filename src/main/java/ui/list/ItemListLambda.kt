/*
 * Renders four-argument composable content in one of three ways, chosen by variant: a numbered
 * history row, a developer-config row, or a dialog entry. Variants 0 and 1 are lazy-list item
 * bodies that receive scope, index, composer and changed flags. They fold argument changes into
 * dirty bits, then either emit nodes or skip the whole group. Any other variant receives a content
 * scope, an entry and a composer, and resolves which dialog entry to show. The three payload
 * fields are shared by all variants but hold different types depending on the constructor, and
 * each branch casts them to what it expects. A function built with the wrong constructor for its
 * variant therefore fails at a cast inside invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.list

import app.welratro.ComposedModifierFactory
import app.dispatch.composer.*
import animation.ContentScope
import binding.Bindings
import callbacks.ItemClickModifier
import checks.Requirements
import composables.LambdaFactory
import app.util2.DataHelpers
import composeutil.GroupHelpers
import devactions.ClearSelectionAction
import devactions.SelectIndexAction
import devactions.UpdateValueAction
import app.devconfig.DevConfigValue
import app.devconfig.SetBoolDevConfigValue
import app.devconfig.Switch
import app.devconfig.Text
import app.devconfig.Title
import devconfig.ToggleRequest
import devwidgets.WidgetHelpers
import app.ui.helpers.SharedUtils
import drawing.ClipModifiers
import errors.UnmatchedBranchException
import functions.arity.QuadArgFunction
import graphics.BackgroundShapes
import history.HistoryEntry
import labels.Labels
import app.functional.AbstractLambda
import layoutpolicy.Arrangements
import layoutpolicy.BoxPolicies
import layoutpolicy.EntryContent
import layoutpolicy.RowPolicies
import lists.LazyScope
import material.SwitchComposables
import material.TextComposables
import nodes.ComposeNodeSetters
import routing.DialogState
import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerConstants
import runtime.MutableState
import runtime.StateValue
import shapes.CornerShapes
import stateholder.StateHolder
import theme.Palette
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierSupport

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.d_2

import com.google.android.gms.internal.measurement.W1_2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Function object of arity 4, as passed to super(4). Its behaviour depends on variant alone, and
 * the two constructors fill the same three fields with different roles.
 */
class ItemListLambda : AbstractLambda, QuadArgFunction {
    /**
     * Branch selector: 0 draws history rows, 1 draws dev-config rows, and any other value takes
     * the dialog-entry path. The StateHolder constructor always sets 2.
     */
    @JvmField
    val variant: Int

    /**
     * In variants 0 and 1 this is the item list read at the lazy-list index. In the dialog path it
     * is the StateHolder handed on to W1_2.e.
     */
    @JvmField
    val data: Any

    /**
     * In variant 0 this is a List whose size numbers the badges. In variant 1 it is a MutableState
     * holding the selected index or null. In the dialog path it is a MutableState whose Boolean
     * value decides whether the lookup in callback is skipped.
     */
    @JvmField
    val state: Any

    /**
     * In variants 0 and 1 this is the Function1 used by row clicks and value changes. In the
     * dialog path it is the StateValue whose value is the entry list searched for a match.
     */
    @JvmField
    val callback: Any

    /**
     * Dialog-entry form; fixes variant to 2 whatever the caller intends.
     */
    constructor(holder: StateHolder, visible: MutableState<*>, entries: StateValue) : super(4) {
        variant = 2
        data = holder
        state = visible
        callback = entries
    }

    /**
     * List form for the item variants. The extra argument lands in state and the function lands in
     * callback, so argument order differs from field order.
     */
    constructor(list: List<*>, function: Function1<*, *>, extra: Any, variant: Int) : super(4) {
        this.variant = variant
        data = list
        callback = function
        state = extra
    }

    /**
     * Arguments arrive untyped and are cast per branch. Every branch that returns gives Unit.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any {
        when (variant) {
            0 -> {
                val itemScope = first as LazyScope
                val index = (second as Number).toInt()
                val composer = third as Composer
                val changedFlags = (fourth as Number).toInt()
                // Recompute the dirty bits for the scope and the index arguments
                var dirty: Int
                // When the caller left bits 2 and 4 clear, the composer is asked about the scope:
                // 4 is set if it changed and 2 if it did not. Otherwise the caller's flags are
                // kept.
                if ((changedFlags and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    dirty = changedFlags
                }
                // The index is handled the same way in bits 0x30: 32 when changedInt reports a new
                // index, 16 otherwise. For example, flags 0 with the same scope and index give
                // dirty 2 or 16 = 18.
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                // With dirty 18, dirty and 0x93 is 18, not 146, so the second argument is true. It
                // is false only when bits 128, 16 and 2 are set and bit 1 is clear. When
                // shouldExecute declines, the stored composition is reused through skipToGroupEnd.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // The index must lie within data and the element must be a HistoryEntry. A bad
                    // index throws before any group is opened.
                    val entry = (data as List<*>)[index] as HistoryEntry
                    composer.startReplaceGroup(1399097438)
                    val modifier = EmptyModifier.INSTANCE
                    // The whole outer box is the click target; ItemClickModifier is built from the
                    // callback and this entry.
                    val clickableRow = ModifierSupport.composed(d_2.c(modifier, 1.0f),
                            ItemClickModifier(5, callback as Function1<*, *>, entry))
                    val topStart = Alignments.topStart
                    val outerPolicy = BoxPolicies.measurePolicy(topStart, false)
                    val outerKeyHash = composer.compositeKeyHash
                    val outerLocals = composer.currentLocalMap()
                    val outerModifier = ModifierSupport.materialize(composer, clickableRow)
                    val factory = ComposeNodeSetters.factory
                    // Outer box node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                    ComposeUtils.applySetter(composer, outerPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeNodeSetters.setLocalMap
                    ComposeUtils.applySetter(composer, outerLocals, setLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    // The key hash is written only on insert, or when the remembered value differs
                    // from the current hash.
                    if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                        DataHelpers.applyKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeSetters.setModifier
                    ComposeUtils.applySetter(composer, outerModifier, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val rowModifier = d_2.c(modifier, 1.0f)
                    val centerVertically = Alignments.centerVertically
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compositeKeyHash
                    val rowLocals = composer.currentLocalMap()
                    val rowMaterialized = ModifierSupport.materialize(composer, rowModifier)
                    // Row node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.applySetter(composer, rowPolicy, setMeasurePolicy)
                    ComposeUtils.applySetter(composer, rowLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        DataHelpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    ComposeUtils.applySetter(composer, rowMaterialized, setModifier)
                    val badgeOuter = androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 12f, 1)
                    val spacing = 8f
                    // The badge modifier is built from the spacing value, clipped to a rounded
                    // corner shape and filled with the badge background colour.
                    val badgeModifier = d_2.i(androidx.compose.foundation.a_2.b(ClipModifiers.clip(
                            androidx.compose.foundation.layout.a_2.o(badgeOuter, spacing, 0.0f, 0.0f, 0.0f, 14),
                            CornerShapes.rounded()), Palette.badgeBackground, BackgroundShapes.rectangle), 32f)
                    val badgePolicy = BoxPolicies.measurePolicy(topStart, false)
                    val badgeKeyHash = composer.compositeKeyHash
                    val badgeLocals = composer.currentLocalMap()
                    val badgeMaterialized = ModifierSupport.materialize(composer, badgeModifier)
                    // Number badge node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.applySetter(composer, badgePolicy, setMeasurePolicy)
                    ComposeUtils.applySetter(composer, badgeLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
                        DataHelpers.applyKeyHash(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
                    }
                    ComposeUtils.applySetter(composer, badgeMaterialized, setModifier)
                    // Badges count down from the size of state: with 5 entries, index 0 shows "5"
                    // and index 4 shows "1". The text is centred in the badge box.
                    TextComposables.text(((state as List<*>).size - index).toString(),
                            boxScope.a(modifier, Alignments.center), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131068)
                    // Closes the badge node; the next two texts are emitted into the row.
                    composer.end(true)
                    val timestamp = entry.timestamp
                    val formattedTime: String?
                    if (timestamp != null) {
                        val millis = timestamp.toLong()
                        val date = Date(millis)
                        formattedTime = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date)
                    } else {
                        formattedTime = null
                    }
                    TextComposables.text(formattedTime.toString(),
                            androidx.compose.foundation.layout.a_2.m(modifier, 16f, 0.0f, 2), 0L, 0L, null, 0L, null,
                            null, 0L, 0, false, 1, 0, null, null, composer, 48, 3072, 122876)
                    val text = entry.displayText()
                    if (!(1.0f > 0.0)) {
                        Requirements.fail("invalid weight; must be greater than zero")
                    }
                    // Weight 1.0 with fill lets the entry text take the width left after the badge
                    // and the time.
                    TextComposables.text(text,
                            androidx.compose.foundation.layout.a_2.o(LayoutWeightElement(1.0f, true), 0.0f, 0.0f,
                            spacing, 0.0f, 11), 0L, 0L, null, 0L, null, null, 0L, 2, false, 0, 0, null, null, composer,
                            0, 48, 129020)
                    // Closes the row. The divider that follows sits in the outer box, aligned to
                    // its bottom start, so it runs under the whole row.
                    composer.end(true)
                    SharedUtils.divider(boxScope.a(d_2.c(modifier, 1.0f), Alignments.bottomStart), Palette.divider,
                            0.0f, 0.0f, composer, 0, 12)
                    // Closes the outer box node, then the replace group opened for this entry; the
                    // order mirrors the opening order.
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val itemScope = first as LazyScope
                val index = (second as Number).toInt()
                val composer = third as Composer
                val changedFlags = (fourth as Number).toInt()
                // Recompute the dirty bits for the scope and the index arguments
                var dirty: Int
                if ((changedFlags and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    dirty = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Each item must be a DevConfigValue. The branches below test its subtype in
                    // the order Switch, Title, Text, SetBoolDevConfigValue.
                    val item = (data as List<*>)[index] as DevConfigValue
                    composer.startReplaceGroup(-1005452503)
                    val isSwitch = item is Switch
                    // This is the value the composer returns for a slot never written. It is used
                    // to detect the first composition of each remembered callback.
                    val empty = ComposerConstants.empty
                    val modifier = EmptyModifier.INSTANCE
                    val onChange = callback as Function1<*, *>
                    val selectedIndex = state as MutableState<*>
                    if (isSwitch) {
                        composer.startReplaceGroup(-1005455666)
                        val switchItem = item as Switch
                        val name = switchItem.name
                        val selected = selectedIndex.value as Int?
                        val isSelected = selected != null && selected == index
                        composer.startReplaceGroup(1907238317)
                        // True when the dirty index bits equal 32, or when caller-supplied bits
                        // such as 64 make changedInt get asked again. With 16 (unchanged index)
                        // both tests fail: 16 xor 48 is 32, not above 32. In that case the
                        // remembered select action is reused.
                        val indexChanged = ((dirty and 0x70) xor 0x30) > 32 && composer.changedInt(index) ||
                                (dirty and 0x30) == 32
                        var onSelect = composer.rememberedValue()
                        // The select action is rebuilt on first composition or when the index
                        // changed, so it captures the row's current index.
                        if (indexChanged || onSelect === empty) {
                            onSelect = SelectIndexAction(index, selectedIndex, 0)
                            composer.updateRememberedValue(onSelect)
                        }
                        val selectCallback = onSelect as Function0<*>
                        composer.end(false)
                        composer.startReplaceGroup(1907242693)
                        // The non-short-circuit or makes both changed calls run, so the composer
                        // records both values on every pass.
                        val callbacksChanged = composer.changed(onChange) or composer.changed(item)
                        var onValueChange = composer.rememberedValue()
                        if (callbacksChanged || onValueChange === empty) {
                            onValueChange = UpdateValueAction(0, onChange, item as Switch)
                            composer.updateRememberedValue(onValueChange)
                        }
                        val valueCallback = onValueChange as Function1<*, *>
                        // The dismiss action depends only on selectedIndex, so it is created once
                        // and then reused.
                        var onDismiss = GroupHelpers.nextRemembered(composer, false, 1907248822)
                        if (onDismiss === empty) {
                            onDismiss = ClearSelectionAction(selectedIndex, 0)
                            composer.updateRememberedValue(onDismiss)
                        }
                        val dismissCallback = onDismiss as Function0<*>
                        composer.end(false)
                        // Name, current value and key come from the Switch, and the three
                        // remembered callbacks are passed to valueRow alongside the selection
                        // flag.
                        WidgetHelpers.valueRow(name, switchItem.currentValue, switchItem.key, isSelected,
                                selectCallback, valueCallback, dismissCallback, composer, 1572864)
                        composer.end(false)
                    } else if (item is Title) {
                        // Title items are plain text in the secondary text colour, with the font
                        // size from WidgetHelpers.sp(13) and no click handling.
                        composer.startReplaceGroup(-1004631531)
                        val text = (item as Title).text
                        val padded = androidx.compose.foundation.layout.a_2.l(modifier, 16f, 12f)
                        val fontSize = WidgetHelpers.sp(13)
                        TextComposables.text(text, padded, Palette.secondaryText, fontSize, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 3120, 0, 131056)
                        composer.end(false)
                    } else if (item is Text) {
                        composer.startReplaceGroup(-1004258229)
                        val background = androidx.compose.foundation.a_2.b(modifier, Palette.rowBackground,
                                BackgroundShapes.rectangle)
                        val toggleItem = item as Text
                        // The row's click modifier is built from onChange bound to a ToggleRequest
                        // carrying the key and the opposite of checked. A checked item therefore
                        // carries false. This binding is rebuilt on every pass, not remembered.
                        val toggle = Bindings.bind(onChange, ToggleRequest(toggleItem.key, !toggleItem.checked))
                        val clickable = ModifierSupport.composed(background, ComposedModifierFactory(toggle, 9))
                        val padding = 16f
                        val padded = androidx.compose.foundation.layout.a_2.l(clickable, padding, 12f)
                        val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.top, composer, 0)
                        val rowKeyHash = composer.compositeKeyHash
                        val rowLocals = composer.currentLocalMap()
                        val rowMaterialized = ModifierSupport.materialize(composer, padded)
                        val factory = ComposeNodeSetters.factory
                        // Row node
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposeUtils.applySetter(composer, rowPolicy, ComposeNodeSetters.setMeasurePolicy)
                        ComposeUtils.applySetter(composer, rowLocals, ComposeNodeSetters.setLocalMap)
                        val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            DataHelpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        ComposeUtils.applySetter(composer, rowMaterialized, ComposeNodeSetters.setModifier)
                        if (!(1.0f > 0.0)) {
                            Requirements.fail("invalid weight; must be greater than zero")
                        }
                        // The label takes the remaining width, and the switch that follows
                        // displays toggleItem.checked.
                        Labels.label(0, composer, LayoutWeightElement(1.0f, true), toggleItem.label)
                        val switchModifier = d_2.d(modifier, padding)
                        SwitchComposables.toggle(toggleItem.checked, switchModifier, false, null, composer, 432)
                        composer.end(true)
                        composer.end(false)
                    } else {
                        // Any other DevConfigValue subtype opens and closes an empty group, then
                        // throws UnmatchedBranchException.
                        if (item !is SetBoolDevConfigValue) {
                            composer.startReplaceGroup(1907228621)
                            composer.end(false)
                            throw UnmatchedBranchException(0)
                        }
                        // Mirrors the Switch branch for SetBoolDevConfigValue. SelectIndexAction,
                        // UpdateValueAction and ClearSelectionAction receive 1 instead of 0, and
                        // the groups use their own keys.
                        composer.startReplaceGroup(-1003386416)
                        val valueItem = item as SetBoolDevConfigValue
                        val name = valueItem.name
                        val selected = selectedIndex.value as Int?
                        val isSelected = selected != null && selected == index
                        composer.startReplaceGroup(1907304941)
                        val indexChanged = ((dirty and 0x70) xor 0x30) > 32 && composer.changedInt(index) ||
                                (dirty and 0x30) == 32
                        var onSelect = composer.rememberedValue()
                        if (indexChanged || onSelect === empty) {
                            onSelect = SelectIndexAction(index, selectedIndex, 1)
                            composer.updateRememberedValue(onSelect)
                        }
                        val selectCallback = onSelect as Function0<*>
                        composer.end(false)
                        composer.startReplaceGroup(1907309319)
                        val callbacksChanged = composer.changed(onChange) or composer.changed(item)
                        var onValueChange = composer.rememberedValue()
                        if (callbacksChanged || onValueChange === empty) {
                            onValueChange = UpdateValueAction(1, onChange, item as SetBoolDevConfigValue)
                            composer.updateRememberedValue(onValueChange)
                        }
                        val valueCallback = onValueChange as Function1<*, *>
                        var onDismiss = GroupHelpers.nextRemembered(composer, false, 1907315510)
                        if (onDismiss === empty) {
                            onDismiss = ClearSelectionAction(selectedIndex, 1)
                            composer.updateRememberedValue(onDismiss)
                        }
                        val dismissCallback = onDismiss as Function0<*>
                        composer.end(false)
                        WidgetHelpers.valueRow(name, valueItem.currentValue, valueItem.key, isSelected,
                                selectCallback, valueCallback, dismissCallback, composer, 1572864)
                        composer.end(false)
                    }
                    // Each rendered dev-config row ends with a full-width divider before its item
                    // group closes.
                    SharedUtils.divider(d_2.c(modifier, 1.0f), Palette.divider, 0.0f, 0.0f, composer, 6, 12)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Dialog-entry path for every variant other than 0 and 1. The fourth argument is
                // ignored.
                val scope = first as ContentScope
                var entry = second as DialogState?
                val composer = third as Composer
                // When the visible flag holds true, the given entry is used as is. Otherwise the
                // entry is replaced by its match from the current entries.
                if (!((state as MutableState<*>).value as Boolean)) {
                    // Use the last entry in the list that equals the requested one, or none
                    val entries = (callback as StateValue).value as List<*>
                    // The scan starts at the end, so duplicates resolve to the latest element.
                    // With entries [a, b, a2] where a2 equals a, a request for a yields a2. With
                    // no match, entry becomes null.
                    val iterator = entries.listIterator(entries.size)
                    var match: Any? = null
                    while (iterator.hasPrevious()) {
                        val candidate = iterator.previous()
                        if (entry == candidate) {
                            match = candidate
                            break
                        }
                    }
                    entry = match as DialogState?
                }
                // Content is built only for a resolved entry. The lambda wraps the entry and the
                // content scope and is handed on together with the StateHolder in data.
                if (entry != null) {
                    val content = LambdaFactory.create(-1263531443, EntryContent(29, entry, scope), composer)
                    W1_2.e(entry, data as StateHolder, content, composer, 384)
                }
                return Unit
            }
        }
    }
}
