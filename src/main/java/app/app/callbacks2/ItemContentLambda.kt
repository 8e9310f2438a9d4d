/*
 * Renders one item of a Compose lazy list for one of several screens, picked by caseIndex. The
 * screens are purchase entries, mode tabs, a navigation screen step that sets the window insets,
 * logged lines, a developer settings list, and a catalog grid. Each instance holds a case index
 * and three captured values: source, extra and callback. invoke casts its four untyped arguments
 * to the item scope, the index (a navigation entry in case 3), the composer and the change flags.
 * Most branches work in the same order: fold change bits into a dirty mask, ask the composer
 * whether to run, read the item from source by index, remember click handlers keyed on what they
 * capture, then emit the composable. When the composer declines, S skips the item and the earlier
 * output stays.
 */
package app.callbacks2

import app.callbacks.r_2
import app.dispatch.a1_2
import app.dispatch.i1_2
import app.dispatch.q1_2
import app.dispatch.q_2
import app.dispatch.w_2
import a3.*
import callbacks.ArgumentCallback as CallbackAction
import com.bumptech.glide.ComposeScreenHelpers as ActivityLookup
import android.content.Context
import android.os.Build
import app.layout.d
import app.layout.e0_2
import app.layout.h
import presets.Preset as CatalogItem
import callbacks.ArgumentCallback as CatalogItemAction
import choicepickers.ChoicePickers
import app.navigation.routes.NavRoute as Destination
import app.devconfig.KeyAction as ActionSetting
import app.devconfig.RemoteConfigItem as ChoiceSetting
import app.devconfig.DevConfigItem as DevSetting
import app.devconfig.StepperItem as DurationSetting
import app.devconfig.TitleItem as HeaderSetting
import app.devconfig.TextInputItem as JsonUrlSetting
import app.devconfig.TextItem as OptionSetting
import app.devconfig.InfoItem as RemainingSetting
import app.devconfig.SetBoolDevConfigValue as ToggleChange
import app.devconfig.SwitchItem as ToggleSetting
import devsettingsui.CollapseAction
import devsettingsui.DurationIcons
import devsettingsui.DurationStep
import devsettingsui.ExpandToggle
import devsettingsui.UrlFieldHandler
import devsettingsui.UrlFieldLabel
import app.purchase.boost.PurchaseBoostPackUiModel as Entry
import entryviews.EntryViews
import fullscreen.FullscreenDestination
import app.flow2.u0_2
import i3.s_2
import ja.a
import ja.k
import ja.z_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import labels.Labels
import callbacks.ItemClickModifier as LineAction
import analytics.AnalyticsEvent as LogLine
import modes.Mode
import modetabs.ModeTabs
import o3.m_2
import p4.g1_2
import p4.r1_2
import app.util4.b0_2
import modifiers.ClickModifierFactory
import app.beforeafter.y_2
import app.boost.coroutine.n_2
import app.compose.ui.d1_2
import app.compose.ui.e4_2
import app.compose.ui.r3_2
import app.compose.ui.u3_2
import screens.NavEntry as ScreenContent
import app.util.dispatch.o_2
import theme.Palette
import v3.x_2
import w6.o1_2
import w6.p1_2
import stable.StableHolder
import app.ui.stable.StableValue
import x1.j_2
import x1.l1_2
import x1.RowScopes as n1_2
import x1.t_2
import x1.w0_2
import z4.p0

/**
 * A single invoke dispatches on caseIndex. Apart from the four fields set at construction the
 * lambda keeps no state, so the same instance is called with a different index for each position.
 */
class ItemContentLambda : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Picks the branch in invoke. Values 0 to 5 pick the specific item kinds, and any other value
     * runs the catalog branch at the end.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The data each branch reads from. It is a list for cases 0, 1, 4 and 5, a layout holder for
     * case 2, the navigation controller for case 3, and a holder wrapping a list for the default
     * case.
     */
    @JvmField
    val source: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val callback: Any?

    constructor(caseIndex: Int, source: Any?, extra: Any?, callback: Function1<*, *>?) {
        // This constructor types the callback as Function1. The second constructor at the end of
        // the class takes the same values in the order source, callback, extra, caseIndex, so
        // callers must match the order of the one they call.
        this.caseIndex = caseIndex
        this.source = source
        // extra carries the second input for each branch. It is a Context in case 0, the selected
        // Mode in case 1, the route in case 3, the full line list in case 4, the shared
        // expanded-index state in case 5, and a holder of a map in the default case.
        this.extra = extra
        // callback is a click callback in most branches, a StableValue of a list in case 2 and the
        // screen renderer in case 3.
        this.callback = callback
    }

    override fun invoke(receiver: Any?, position: Any?, composerArg: Any?, changed: Any?) {
        // Shape given to every n_2.h background call below. It is read once per invoke.
        val backgroundShape = x_2.b
        // Base modifier that every modifier chain in the branches starts from.
        val modifier = m_2.a
        // Sentinel that M() returns when the slot has nothing remembered yet. Every remember block
        // compares against it by identity, to decide whether to build the value for the first
        // time.
        val empty = q_2.a
        when (caseIndex) {
            0 -> {
                // The item scope only feeds the dirty bits in this branch. Nothing is drawn from
                // it.
                val item = receiver as r_2
                val index = (position as Number).toInt()
                val composer = composerArg as w_2
                val flags = (changed as Number).toInt()
                val context = extra as Context?
                val onTitleClick = callback as Function1<*, *>?
                // Change flags: bits 0x6 belong to the receiver, bits 0x30 to the index
                var dirty: Int
                // When the caller left the receiver bits at zero, the composer is asked whether
                // the scope changed, and the answer is folded in as 2 or 4. Bits the caller
                // already set are kept as they are.
                if ((flags and 6) == 0) {
                    dirty = flags or (if (!composer.f(item)) 2 else 4)
                } else {
                    dirty = flags
                }
                // Index bits work the same way: 32 when composer.d reports a new index, 16 when it
                // matches the stored one.
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // The second argument is false only when dirty masked with 0x93 equals 146 (0x92).
                // Example: flags 0 with nothing changed gives dirty 2 or 16, which is 0x12; 0x12
                // is not 146, so the argument is true. When P returns false, S skips the item.
                if (composer.P(dirty and 1, (dirty and 0x93) != 146)) {
                    // Items are read by position and cast to a nullable Entry, so a null element
                    // reaches EntryView as null. An index beyond the list size throws here.
                    val entry = (source as List<*>)[index] as Entry?
                    composer.Y(-38115127)
                    composer.Y(-1746271574)
                    // The click handler is rebuilt only when the callback, the context or the
                    // entry changes. Otherwise the remembered one is reused, so EntryView gets the
                    // same function object across recompositions.
                    val invalid = composer.f(onTitleClick) or composer.h(context) or composer.f(entry)
                    var rememberedValue = composer.M()
                    if (invalid || rememberedValue === empty) {
                        rememberedValue = EntryClickAction(onTitleClick, context, entry, 0)
                        composer.j0(rememberedValue)
                    }
                    val onClick = rememberedValue as Function0<*>
                    composer.p(false)
                    EntryViews.EntryView(entry, onClick, null, composer, 0)
                    composer.p(false)
                } else {
                    composer.S()
                }
            }
            1 -> {
                val item = receiver as z1.a_2
                val index = (position as Number).toInt()
                val composer = composerArg as w_2
                val flags = (changed as Number).toInt()
                val onValueChange = callback as Function1<*, *>?
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = flags or (if (composer.f(item)) 4 else 2)
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.P(dirty and 1, (dirty and 0x93) != 146)) {
                    // The element is cast to a non-null Mode, so a null element fails here.
                    val value = (source as List<*>)[index] as Mode
                    composer.Y(-1547320204)
                    // Selection compares identity with the Mode in extra. A null extra leaves
                    // every tab unselected.
                    val selected = value === (extra as Mode?)
                    composer.Y(-1633490746)
                    // The handler is keyed on the callback and the ordinal, not on the Mode
                    // object. A tab keeps its handler while both stay the same.
                    val invalid = composer.f(onValueChange) or composer.d(value.ordinal)
                    var rememberedValue = composer.M()
                    if (invalid || rememberedValue === empty) {
                        // CallbackAction with tag 2 captures the callback and this tab's Mode.
                        rememberedValue = CallbackAction(2, onValueChange, value)
                        composer.j0(rememberedValue)
                    }
                    val onClick = rememberedValue as Function0<*>
                    composer.p(false)
                    ModeTabs.ModeTab(value, selected, onClick, composer, 0)
                    composer.p(false)
                } else {
                    composer.S()
                }
            }
            2 -> {
                val index = (position as Number).toInt()
                // Only positions at most one away from the value h() returns enter the block.
                // Example: with h() returning 5, indices 4, 5 and 6 qualify and index 7 does
                // nothing.
                if (Math.abs((((source as e0_2).d.d) as q1_2).h() - index) <= 1) {
                    ((callback as StableValue).value as List<*>)[index]!!.javaClass
                    throw ClassCastException()
                }
            }
            3 -> {
                // This branch gets a navigation entry instead of an index and has no dirty check
                // of its own. The change flags are shifted right by 3 and masked with 0xe before
                // rendering: for example 0x30 becomes 6 and 0x70 becomes 14.
                val navEntry = position as k
                val composer = composerArg as w_2
                val flags = (changed as Number).toInt()
                val navController = source as z_2
                // Window settings are applied on every call, before the screen renders. When the
                // activity has no window, the inset step is skipped and the content still renders.
                val window = ActivityLookup.findActivity(navController.a).window
                if (window != null) {
                    val destination = extra as Destination?
                    val fullscreenDestination: FullscreenDestination?
                    if (destination is FullscreenDestination) {
                        fullscreenDestination = destination
                    } else {
                        fullscreenDestination = null
                    }
                    if (fullscreenDestination != null && fullscreenDestination.isFullscreen()) {
                        val decorView = window.decorView
                        // o_2 is built from the decor view and passed to whichever controller
                        // variant is created.
                        val keyboardController = o_2(decorView)
                        val sdkInt = Build.VERSION.SDK_INT
                        val insetsController: qq.x_2
                        // The controller class is chosen by API level: 35 and above, 30 to 34, and
                        // below 30 each get their own class. The same three-way check is repeated
                        // in the else branch, so a change to the levels must be made in both
                        // places.
                        if (sdkInt >= 35) {
                            insetsController = w6.q1_2(window, keyboardController)
                        } else if (sdkInt >= 30) {
                            insetsController = p1_2(window, keyboardController)
                        } else {
                            insetsController = o1_2(window, keyboardController)
                        }
                        // Both branches pass the same mask, 519. Fullscreen calls q() and then f,
                        // and the normal state calls r, so the mask must be changed in both
                        // branches together.
                        insetsController.q()
                        insetsController.f(519)
                        // F gets false for fullscreen and true for the normal state, matching the
                        // two mask calls.
                        qo.k.F(window, false)
                    } else {
                        val decorView = window.decorView
                        val keyboardController = o_2(decorView)
                        val sdkInt = Build.VERSION.SDK_INT
                        (if (sdkInt >= 35) w6.q1_2(window, keyboardController) else if (sdkInt >= 30) p1_2(window, keyboardController) else o1_2(window, keyboardController))
                            .r(519)
                        qo.k.F(window, true)
                    }
                }
                (callback as ScreenContent<*>).render(navEntry, navController, composer, (flags shr 3) and 0xe)
            }
            4 -> {
                val item = receiver as z1.a_2
                val index = (position as Number).toInt()
                val composer = composerArg as w_2
                val flags = (changed as Number).toInt()
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = flags or (if (composer.f(item)) 4 else 2)
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.P(dirty and 1, (dirty and 0x93) != 146)) {
                    // Lines are cast to non-null, so a null element fails here.
                    val line = (source as List<*>)[index] as LogLine
                    composer.Y(-1859037002)
                    // The outer box spans the full width and is made clickable with a LineAction
                    // (tag 9) that captures the callback and the line. The action is built fresh
                    // on each composition, not remembered.
                    val fillWidth = x1.p1_2.d(modifier, 1.0f)
                    val lineAction = LineAction(9, callback as Function1<*, *>?, line)
                    val clickableRow = o3.a_2.a(fillWidth, r1_2.a, lineAction)
                    val boxAlignment = o3.c_2.a
                    val boxPolicy = x1.p_2.d(boxAlignment, false)
                    // Hash of the composer's current position, stored on the node by the setters
                    // below.
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxModifier = o3.a_2.c(composer, clickableRow)
                    val nodeFactory = o4.g_2.b
                    // Every layout in this file emits its node the same way. c0 starts the node.
                    // While the composer is inserting (S true), k creates a new node through the
                    // factory; otherwise m0 reuses the existing one. Then the measure policy,
                    // locals, hash, reconcile step and modifier are applied in that order, and a
                    // later p(true) closes the node.
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = o4.g_2.e
                    a3.l_2.I(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = o4.g_2.d
                    a3.l_2.I(composer, boxLocals, setLocals)
                    val setHash = o4.g_2.f
                    a3.l_2.y(composer, boxHash, setHash)
                    val reconcile = o4.g_2.g
                    a3.l_2.D(composer, reconcile)
                    val setModifier = o4.g_2.c
                    a3.l_2.I(composer, boxModifier, setModifier)
                    val rowFillWidth = x1.p1_2.d(modifier, 1.0f)
                    val verticalAlignment = o3.c_2.k
                    // The row uses arrangement j_2.a and vertical alignment o3.c_2.k.
                    val rowPolicy = l1_2.a(j_2.a, verticalAlignment, composer, 48)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowModifier = o3.a_2.c(composer, rowFillWidth)
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    a3.l_2.I(composer, rowPolicy, setMeasurePolicy)
                    a3.l_2.I(composer, rowLocals, setLocals)
                    // Applies the hash setter and the reconcile step in one call, where the outer
                    // box used y and D separately.
                    r1.z_2.o(rowHash, composer, setHash, composer, reconcile)
                    a3.l_2.I(composer, rowModifier, setModifier)
                    // The badge chain adds padding and a start spacing, a shape from f2.g_2.a(50),
                    // the badge background, and size 32f through x1.p1_2.j.
                    val badgePadding = x1.d_2.x(modifier, 0.0f, 12f, 1)
                    val spacing = 8f
                    val badgeModifier = x1.p1_2.j(
                        n_2.h(s3.g_2.b(x1.d_2.z(badgePadding, spacing, 0.0f, 0.0f, 0.0f, 14), f2.g_2.a(50)),
                            Palette.badgeBackground, backgroundShape),
                        32f,
                    )
                    val badgePolicy = x1.p_2.d(boxAlignment, false)
                    val badgeHash = composer.T.hashCode()
                    val badgeLocals = composer.l()
                    val badgeContentModifier = o3.a_2.c(composer, badgeModifier)
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    a3.l_2.I(composer, badgePolicy, setMeasurePolicy)
                    a3.l_2.I(composer, badgeLocals, setLocals)
                    r1.z_2.o(badgeHash, composer, setHash, composer, reconcile)
                    a3.l_2.I(composer, badgeContentModifier, setModifier)
                    // The badge counts down from the size of extra. With 10 lines, index 0 shows
                    // 10 and index 9 shows 1. The numbers only match positions when extra is as
                    // long as source.
                    val number = ((extra as List<*>).size - index).toString()
                    val textColor = v3.r_2.e
                    val badgeTextAlignment = o3.c_2.e
                    val boxScope = t_2.a
                    y_2.k(number, boxScope.a(modifier, badgeTextAlignment), textColor, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 384, 0, 131064)
                    // Closes the badge box. The next two p(true) calls close the row and then the
                    // outer box.
                    composer.p(true)
                    val timestamp: Number? = line.timestamp
                    val time: String?
                    if (timestamp != null) {
                        val millis = timestamp.toLong()
                        val date = Date(millis)
                        time = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date)
                    } else {
                        time = null
                    }
                    // A null time goes through toString, so a row without a timestamp shows the
                    // text null.
                    y_2.k(time.toString(), x1.d_2.x(modifier, 16f, 0.0f, 2), textColor, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 1, null, null, composer, 432, 24576, 114680)
                    val message = line.describe()
                    if (!(1.0f > 0.0)) {
                        y1.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight 1f modifier gives the message the width left after the badge and
                    // the time, with 8f of end spacing.
                    y_2.k(message, x1.d_2.z(w0_2(1.0f, true), 0.0f, 0.0f, spacing, 0.0f, 11), textColor, 0L, null, 0L,
                        null, null, 0L, 2, false, 0, 0, null, null, composer, 384, 48, 129016)
                    composer.p(true)
                    // The divider is the second child of the outer box, spans the full width and
                    // is aligned by o3.c_2.g.
                    s2.a0_2.c(boxScope.a(x1.p1_2.d(modifier, 1.0f), o3.c_2.g), Palette.divider, 0.0f, 0.0f, composer, 0, 12)
                    composer.p(true)
                    // Closes the group opened by Y(-1859037002).
                    composer.p(false)
                } else {
                    composer.S()
                }
            }
            5 -> {
                val item = receiver as z1.a_2
                val index = (position as Number).toInt()
                val composer = composerArg as w_2
                val flags = (changed as Number).toInt()
                val verticalAlignment = o3.c_2.k
                // Shared state whose value is the index of the open picker, or null when none is
                // open. ExpandToggle and CollapseAction in every row read and write it. Since only
                // one index can match, at most one picker is expanded at a time.
                val details = extra as i1_2?
                val onUpdate = callback as Function1<*, *>?
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = flags or (if (composer.f(item)) 4 else 2)
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.P(dirty and 1, (dirty and 0x93) != 146)) {
                    // The setting is nullable here. A null setting matches no branch and falls
                    // through to the throw at the end.
                    val detailType = (source as List<*>)[index] as DevSetting?
                    composer.Y(688724730)
                    // Each setting type opens a group with its own key, so a row that changes type
                    // gets new slots rather than reusing those of the old type.
                    if (detailType is ChoiceSetting) {
                        composer.Y(688535164)
                        val choice: ChoiceSetting = detailType
                        val title = choice.label
                        val value = choice.value
                        val options = choice.values
                        // details is force-unwrapped, so choice and option rows need extra to be
                        // non-null. Example: a stored value of 3 expands row 3 only, and null
                        // expands none.
                        val expandedIndex = details!!.value as Int?
                        val expanded = expandedIndex != null && expandedIndex == index
                        composer.Y(-1633490746)
                        // The result is 1 when the index bits say changed (0x20), or when they are
                        // unset and composer.d reports a new index. Trace: bits 0x10 give 0x10 xor
                        // 0x30, which is 32 and not above 32, and 0x10 is not 32, so the result is
                        // 0. Bits 0x20 compare equal to 32, so the result is 1.
                        val indexChanged =
                            if ((((dirty and 0x70) xor 0x30) <= 32 || !composer.d(index)) && (dirty and 0x30) != 32) 0 else 1
                        var rememberedValue = composer.M()
                        if (indexChanged != 0 || rememberedValue === empty) {
                            // The toggle captures this row's index and the shared state. It uses
                            // tag 0 here and tag 1 in the option branch.
                            rememberedValue = ExpandToggle(index, details, 0)
                            composer.j0(rememberedValue)
                        }
                        val onExpand = rememberedValue as Function0<*>
                        // The select handler is rebuilt when the callback or the setting changes.
                        // a1_2 with tag 16 captures the callback and the choice.
                        val selectInvalid = fd.a_2.w(-1633490746, composer, onUpdate, false) or composer.f(detailType)
                        var rememberedSelect = composer.M()
                        if (selectInvalid || rememberedSelect === empty) {
                            rememberedSelect = a1_2(16, onUpdate, choice)
                            composer.j0(rememberedSelect)
                        }
                        val onSelect = rememberedSelect as Function1<*, *>
                        // Dismiss has no keys, so it is built once for this slot and then kept.
                        var rememberedDismiss = fd.a_2.f(5004770, composer, false)
                        if (rememberedDismiss === empty) {
                            rememberedDismiss = CollapseAction(details, 0)
                            composer.j0(rememberedDismiss)
                        }
                        val onDismiss = rememberedDismiss as Function0<*>
                        composer.p(false)
                        ChoicePickers.ChoicePicker(title, value, options, expanded, onExpand, onSelect, onDismiss, composer, 1572864)
                        composer.p(false)
                    } else if (detailType is HeaderSetting) {
                        composer.Y(689359671)
                        val title = detailType.text
                        val headerModifier = x1.d_2.w(modifier, 16f, 12f)
                        val fontSize = qr.d_2.k0(13)
                        y_2.k(title, headerModifier, Palette.secondaryText, fontSize, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 3120, 0, 131056)
                        composer.p(false)
                    } else if (detailType is ToggleSetting) {
                        composer.Y(689744505)
                        val background = n_2.h(modifier, Palette.rowBackground, backgroundShape)
                        val toggle: ToggleSetting = detailType
                        // The toggle action is rebuilt on every composition. It sends the same key
                        // with the negated value, so tapping a switch that is on sends false.
                        val toggleAction = b0_2.u(onUpdate, ToggleChange(toggle.key, !toggle.value))
                        val toggleFactory = ClickModifierFactory(7, toggleAction)
                        val clickableRow = o3.a_2.a(background, r1_2.a, toggleFactory)
                        val horizontalPadding = 16f
                        val rowPadding = x1.d_2.w(clickableRow, horizontalPadding, 12f)
                        val rowPolicy = l1_2.a(j_2.a, o3.c_2.j, composer, 0)
                        val rowHash = composer.T.hashCode()
                        val rowLocals = composer.l()
                        val rowModifier = o3.a_2.c(composer, rowPadding)
                        val nodeFactory = o4.g_2.b
                        composer.c0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.m0()
                        }
                        a3.l_2.I(composer, rowPolicy, o4.g_2.e)
                        a3.l_2.I(composer, rowLocals, o4.g_2.d)
                        a3.l_2.y(composer, rowHash, o4.g_2.f)
                        a3.l_2.D(composer, o4.g_2.g)
                        a3.l_2.I(composer, rowModifier, o4.g_2.c)
                        val label = toggle.resolvedLabel
                        if (!(1.0f > 0.0)) {
                            y1.a_2.a("invalid weight; must be greater than zero")
                        }
                        Labels.label(0, composer, w0_2(1.0f, true), label)
                        // The switch gets null as its second argument; taps on this row go through
                        // the clickable row modifier built above.
                        r3_2.a(toggle.value, null, x1.p1_2.e(modifier, horizontalPadding), false, null, composer, 432, 56)
                        composer.p(true)
                        composer.p(false)
                    } else if (detailType is OptionSetting) {
                        composer.Y(690616318)
                        val option: OptionSetting = detailType
                        val title = option.label
                        val value = option.value
                        val options = option.values
                        val expandedIndex = details!!.value as Int?
                        val expanded = expandedIndex != null && expandedIndex == index
                        composer.Y(-1633490746)
                        val indexChanged =
                            if (((dirty and 0x70) xor 0x30) > 32 && composer.d(index) || (dirty and 0x30) == 32) 1 else 0
                        var rememberedValue = composer.M()
                        if (indexChanged != 0 || rememberedValue === empty) {
                            rememberedValue = ExpandToggle(index, details, 1)
                            composer.j0(rememberedValue)
                        }
                        val onExpand = rememberedValue as Function0<*>
                        val selectInvalid = fd.a_2.w(-1633490746, composer, onUpdate, false) or composer.f(detailType)
                        var rememberedSelect = composer.M()
                        if (selectInvalid || rememberedSelect === empty) {
                            // Tag 17 captures the callback and the option. It is keyed the same
                            // way as the choice select handler.
                            rememberedSelect = a1_2(17, onUpdate, option)
                            composer.j0(rememberedSelect)
                        }
                        val onSelect = rememberedSelect as Function1<*, *>
                        var rememberedDismiss = fd.a_2.f(5004770, composer, false)
                        if (rememberedDismiss === empty) {
                            rememberedDismiss = CollapseAction(details, 1)
                            composer.j0(rememberedDismiss)
                        }
                        val onDismiss = rememberedDismiss as Function0<*>
                        composer.p(false)
                        ChoicePickers.ChoicePicker(title, value, options, expanded, onExpand, onSelect, onDismiss, composer, 1572864)
                        composer.p(false)
                    } else if (detailType is ActionSetting) {
                        composer.Y(691447769)
                        val action: ActionSetting = detailType
                        // The setting's key is also the visible text.
                        val label = action.key
                        val fillMaxWidth = x1.p1_2.c
                        composer.Y(-1633490746)
                        val invalid = composer.f(onUpdate) or composer.f(detailType)
                        var rememberedValue = composer.M()
                        if (invalid || rememberedValue === empty) {
                            rememberedValue = CallbackAction(4, onUpdate, action)
                            composer.j0(rememberedValue)
                        }
                        val onClick = rememberedValue as Function0<*>
                        composer.p(false)
                        // n_2.m attaches the remembered click to a full-width modifier before
                        // padding is added.
                        val labelModifier = x1.d_2.w(n_2.m(15, null, onClick, fillMaxWidth, false), 16f, 12f)
                        val fontSize = qr.d_2.k0(13)
                        y_2.k(label, labelModifier, Palette.secondaryText, fontSize, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 3072, 0, 131056)
                        composer.p(false)
                    } else if (detailType is RemainingSetting) {
                        composer.Y(692075302)
                        val rowPadding = x1.d_2.w(x1.p1_2.d(n_2.h(modifier, Palette.rowBackground, backgroundShape), 1.0f), 16f, 12f)
                        // The label and the value sit in one row with arrangement j_2.f, keyed 54
                        // for the composer.
                        val rowPolicy = l1_2.a(j_2.f, verticalAlignment, composer, 54)
                        val rowHash = composer.T.hashCode()
                        val rowLocals = composer.l()
                        val rowModifier = o3.a_2.c(composer, rowPadding)
                        val nodeFactory = o4.g_2.b
                        composer.c0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.m0()
                        }
                        a3.l_2.I(composer, rowPolicy, o4.g_2.e)
                        a3.l_2.I(composer, rowLocals, o4.g_2.d)
                        a3.l_2.y(composer, rowHash, o4.g_2.f)
                        a3.l_2.D(composer, o4.g_2.g)
                        a3.l_2.I(composer, rowModifier, o4.g_2.c)
                        val remaining: RemainingSetting = detailType
                        Labels.label(0, composer, modifier, "Generation Remaining")
                        val value = remaining.value
                        val fontSize = qr.d_2.k0(14)
                        // Warning values use v3.r_2.f instead of the secondary text colour.
                        y_2.k(value, null, if (remaining.isWarning) v3.r_2.f else Palette.secondaryText, fontSize, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                        composer.p(true)
                        composer.p(false)
                    } else if (detailType is DurationSetting) {
                        composer.Y(692996870)
                        // The same row layout as the remaining row, but with 4f instead of 12f as
                        // the second padding value.
                        val rowPadding = x1.d_2.w(x1.p1_2.d(n_2.h(modifier, Palette.rowBackground, backgroundShape), 1.0f), 16f, 4f)
                        val rowPolicy = l1_2.a(j_2.f, verticalAlignment, composer, 54)
                        val rowHash = composer.T.hashCode()
                        val rowLocals = composer.l()
                        val rowModifier = o3.a_2.c(composer, rowPadding)
                        val nodeFactory = o4.g_2.b
                        composer.c0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.m0()
                        }
                        a3.l_2.I(composer, rowPolicy, o4.g_2.e)
                        a3.l_2.I(composer, rowLocals, o4.g_2.d)
                        a3.l_2.y(composer, rowHash, o4.g_2.f)
                        a3.l_2.D(composer, o4.g_2.g)
                        a3.l_2.I(composer, rowModifier, o4.g_2.c)
                        val duration: DurationSetting = detailType
                        if (!(1.0f > 0.0)) {
                            y1.a_2.a("invalid weight; must be greater than zero")
                        }
                        Labels.label(0, composer, w0_2(1.0f, true), "Duration (s)")
                        composer.Y(-1633490746)
                        // Each step button remembers its own handler, keyed on the setting and the
                        // callback. DurationStep gets (duration, onUpdate) for the leading button
                        // and (onUpdate, duration) for the trailing one. The argument order picks
                        // the constructor, so swapping it swaps what the buttons do.
                        val leadingInvalid = composer.f(detailType) or composer.f(onUpdate)
                        var rememberedValue = composer.M()
                        if (leadingInvalid || rememberedValue === empty) {
                            rememberedValue = DurationStep(duration, onUpdate)
                            composer.j0(rememberedValue)
                        }
                        val onLeadingClick = rememberedValue as Function0<*>
                        composer.p(false)
                        d1_2.a(onLeadingClick, null, false, DurationIcons.leadingIcon, composer, 24576, 14)
                        // The current value is shown as plain text. Example: a value of 30 renders
                        // 30.
                        val seconds = duration.value.toString()
                        val fontSize = qr.d_2.k0(14)
                        val color = Palette.secondaryText
                        y_2.k(seconds, x1.d_2.x(modifier, 8f, 0.0f, 2), color, fontSize, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 3120, 0, 131056)
                        composer.Y(-1633490746)
                        val trailingInvalid = composer.f(onUpdate) or composer.f(detailType)
                        var rememberedTrailing = composer.M()
                        if (trailingInvalid || rememberedTrailing === empty) {
                            rememberedTrailing = DurationStep(onUpdate, duration)
                            composer.j0(rememberedTrailing)
                        }
                        val onTrailingClick = rememberedTrailing as Function0<*>
                        composer.p(false)
                        d1_2.a(onTrailingClick, null, false, DurationIcons.trailingIcon, composer, 24576, 14)
                        composer.p(true)
                        composer.p(false)
                    } else {
                        // Any type not handled above closes its group and throws here. A new
                        // setting type therefore needs its own branch before this point.
                        if (detailType !is JsonUrlSetting) {
                            composer.Y(-1778898468)
                            composer.p(false)
                            throw hn.p_2(0)
                        }
                        composer.Y(694779928)
                        // The focus manager is read from the composition local g1_2.i and captured
                        // by the done handler below.
                        val focusManager = composer.j(g1_2.i) as t3.l_2
                        val jsonUrlSetting: JsonUrlSetting = detailType
                        composer.Y(5004770)
                        // The key is a constant string, so the text state is created once from the
                        // setting's value when the row first composes. Later changes to
                        // jsonUrlSetting.value do not reset what the user has typed.
                        val keyChanged = composer.f("DEV_CONFIG_MOCK_MAIN_JSON_URL")
                        var rememberedUrl = composer.M()
                        if (keyChanged || rememberedUrl === empty) {
                            rememberedUrl = a3.l_2.A(jsonUrlSetting.value)
                            composer.j0(rememberedUrl)
                        }
                        val jsonUrl = rememberedUrl as i1_2
                        composer.p(false)
                        val rowPadding = x1.d_2.w(x1.p1_2.d(n_2.h(modifier, Palette.rowBackground, backgroundShape), 1.0f), 16f, 8f)
                        val rowPolicy = l1_2.a(j_2.a, verticalAlignment, composer, 48)
                        val rowHash = composer.T.hashCode()
                        val rowLocals = composer.l()
                        val rowModifier = o3.a_2.c(composer, rowPadding)
                        val nodeFactory = o4.g_2.b
                        composer.c0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.m0()
                        }
                        a3.l_2.I(composer, rowPolicy, o4.g_2.e)
                        a3.l_2.I(composer, rowLocals, o4.g_2.d)
                        a3.l_2.y(composer, rowHash, o4.g_2.f)
                        a3.l_2.D(composer, o4.g_2.g)
                        a3.l_2.I(composer, rowModifier, o4.g_2.c)
                        val rowScope = n1_2.a
                        // The label and the field split the row by weights 0.3 and 0.7.
                        Labels.label(0, composer, n1_2.a(rowScope, modifier, 0.3f), "JSON URL")
                        val value = jsonUrl.value as String?
                        val fieldWeight = n1_2.a(rowScope, modifier, 0.7f)
                        composer.Y(-1746271574)
                        val focusInvalid = composer.f(jsonUrl) or composer.f(detailType) or composer.f(onUpdate)
                        var rememberedFocus = composer.M()
                        if (focusInvalid || rememberedFocus === empty) {
                            // The focus handler captures the setting, the callback and the local
                            // text state. It is rebuilt when any of the three changes.
                            rememberedFocus = UrlFieldHandler(jsonUrlSetting, onUpdate, jsonUrl)
                            composer.j0(rememberedFocus)
                        }
                        val onFocusChanged = rememberedFocus as Function1<*, *>
                        composer.p(false)
                        val fieldModifier = t3.d_2.s(fieldWeight, onFocusChanged)
                        val textColor = v3.r_2.e
                        val textStyle = p0(textColor, qr.d_2.k0(12), null, null, 0L, null, 0, 0L, 16777212)
                        val fieldColors = u3_2.b(Palette.divider, textColor, Palette.secondaryText, v3.r_2.h, 0L, composer, 2097043)
                        val keyboardOptions = g2.v0_2(119)
                        composer.Y(-1746271574)
                        val doneInvalid = composer.f(onUpdate) or composer.f(jsonUrl) or composer.h(focusManager)
                        var rememberedDone = composer.M()
                        if (doneInvalid || rememberedDone === empty) {
                            // The done handler captures the callback, the focus manager and the
                            // text state. It is passed to u0_2 as the keyboard action.
                            rememberedDone = UrlFieldHandler(onUpdate, focusManager, jsonUrl)
                            composer.j0(rememberedDone)
                        }
                        val onDone = rememberedDone as Function1<*, *>
                        composer.p(false)
                        val keyboardActions = u0_2(62, onDone)
                        composer.Y(5004770)
                        val urlChanged = composer.f(jsonUrl)
                        var rememberedChange = composer.M()
                        if (urlChanged || rememberedChange === empty) {
                            // Typing goes through a3.f_2 with tag 5, which captures the local
                            // state. The field's value above is read from that same state.
                            rememberedChange = a3.f_2(jsonUrl, 5)
                            composer.j0(rememberedChange)
                        }
                        val onValueChange = rememberedChange as Function1<*, *>
                        composer.p(false)
                        e4_2.a(value, onValueChange, fieldModifier, false, textStyle,
                            s_2.d(1546309102, UrlFieldLabel(jsonUrlSetting), composer), null, keyboardOptions,
                            keyboardActions, true, 0, 0, null, fieldColors, composer, 12779520, 24960, 495448)
                        composer.p(true)
                        composer.p(false)
                    }
                    // Every setting row, whatever its type, is followed by a full-width divider.
                    s2.a0_2.c(x1.p1_2.d(modifier, 1.0f), Palette.divider, 0.0f, 0.0f, composer, 6, 12)
                    // Closes the group opened by Y(688724730).
                    composer.p(false)
                } else {
                    composer.S()
                }
            }
            else -> {
                val index = (position as Number).toInt()
                val composer = composerArg as w_2
                val flags = (changed as Number).toInt()
                val onDetailClick = callback as Function1<*, *>?
                if (((if ((flags and 0x30) == 0) flags or (if (!composer.d(index)) 16 else 32) else flags) and 0x91) == 144 &&
                    composer.B()
                ) {
                    composer.S()
                } else {
                    // source and extra are both holders read during composition. The item is cast
                    // to non-null.
                    val detail = ((source as StableHolder).value as List<*>)[index] as CatalogItem
                    val detailModifier = x1.p1_2.e(modifier, 130f)
                    // The enlarged state is looked up by the item's id. Items with no entry in the
                    // map get null.
                    val enlarged = ((extra as StableHolder).value as Map<*, *>)[detail.id] as StableValue?
                    composer.Y(-1633490746)
                    val invalid = composer.f(onDetailClick) or composer.f(detail)
                    var rememberedValue = composer.M()
                    if (invalid || rememberedValue === empty) {
                        // Tag 29 captures the callback and the item. The handler is rebuilt when
                        // either one changes.
                        rememberedValue = CatalogItemAction(29, onDetailClick, detail)
                        composer.j0(rememberedValue)
                    }
                    val onClick = rememberedValue as Function0<*>
                    composer.p(false)
                    com.bumptech.glide.d_2.o(detailModifier, detail, enlarged, onClick, composer, 6)
                }
            }
        }
    }

    /**
     * Sets the same four fields as the first constructor, but takes an untyped callback and places
     * caseIndex last.
     */
    constructor(source: Any?, callback: Any?, extra: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.source = source
        this.callback = callback
        this.extra = extra
    }
}
