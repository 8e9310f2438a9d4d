/*
 * Builds the UI pieces of the preset screen (clickable cards, a tab row, themed preset lists, an
 * info dialog and an export top bar) and adds standalone arithmetic, assertion, icon and device
 * helpers. Every UI function follows one scheme. It merges the caller's changed bits with composer
 * checks into a dirty mask of 3-bit slots, one slot per parameter. When the mask shows nothing
 * changed and composer.B() agrees, it skips its body; otherwise it emits nodes and cached objects.
 * Each function then gives the scope from composer.s() a lambda that calls it again with changed
 * or 1, and that bit always makes the skip test fail. PresetUiContent picks PresetImageSection,
 * PresetVideoSection or PresetThemePicker by the PresetType ordinal. All three render through
 * PresetCardContainer into PresetHelpers.horizontalList, passing their slot bits shifted into the
 * callee's positions.
 */
@file:JvmName("PresetComponents")

package app.presets.ui

import app.dispatch.o3_2
import app.dispatch.q1_2
import app.dispatch.q_2
import app.dispatch.r1_2
import app.dispatch.w_2
import a3.*
import android.graphics.Bitmap
import android.os.Build
import app.beforeafter.BackButtonKt
import app.beforeafter.ActionRunner as IndexedAction
import app.beforeafter.SectionTitleKt
import app.beforeafter.BeforeAfterKt as UiHelpersKt
import app.photo.coroutines.TaskCoroutine
import app.ui.ColorTokens
import app.dispatch3.d0_2
import b4.f_2
import cardui.ThrottledClick
import dialogcontent.InfoDialogContent
import dialogs.Dialogs
import exportbar.DoneClickModifierFactory
import ui.shape.g_2
import home.HomeActionItem
import i3.r_2
import intents.IntentAction
import java.math.RoundingMode
import java.util.Locale
import lists.ListStateSelector
import modifiers.ClickModifierFactory
import o3.m_2
import o3.p_2
import players.VideoPlayers
import presetgrid.PresetThemeTabContent
import presetlists.PresetImageLambda
import presetlists.PresetThemeLambda
import presetvideo.PresetVideoLambda
import app.util4.b0_2
import app.boost.coroutine.n_2
import app.boost.coroutine.v_2
import app.boost.coroutine.z_2
import app.compose.ui.a0_2
import app.compose.ui.c3_2
import app.compose.ui.d3_2
import app.compose.ui.e0_2
import app.compose.ui.i0
import app.compose.ui.u_2
import app.compose.ui.x_2
import app.compose.ui.y_2
import app.compose.ui.a
import app.compose.ui.c
import statemap.StateSelector
import tap.photo.boost.restoration.R
import ui.model.PresetThemeUiModel
import ui.model.PresetType
import v1.k
import v3.m0_2
import v3.o0_2
import x1.d_2
import x1.f1_2
import x1.j_2
import x1.l1_2
import x1.RowScopes as n1_2
import x1.p1_2
import x1.w0_2
import x2.j2_2
import app.mescreen.pager.o_2

/**
 * addIcon fills this on its first call and returns it from then on; it is null until addIcon has
 * run.
 */
var cachedAddIcon: f_2? = null

const val DefaultChangedBits: Int = 0

const val DefaultMaskBits: Int = 0

/** Card-like button that ignores clicks arriving less than [clickIntervalMillis] after the last handled one. */
fun ClickableCard(
    onClick: () -> Unit,
    modifier: p_2?,
    clickIntervalMillis: Long,
    enabled: Boolean,
    interactionSource: k?,
    colors: i0?,
    shape: m0_2?,
    border: v_2?,
    elevation: e0_2?,
    contentPadding: f1_2?,
    content: r_2,
    composer: w_2,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    composer.a0(2061714672)
    var dirty: Int
    // Slot 0 (bits 1–3) describes onClick. When the caller left it empty, composer.h chooses
    // between 4 and 2; a caller-supplied value is kept as it is.
    if ((changed and 6) == 0) {
        dirty = (if (composer.h(onClick)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    var interval = clickIntervalMillis
    // Bit 4 of defaults means clickIntervalMillis was not supplied. The slot is then filled with
    // 0x180, which contains the 0x80 flag the skip test looks for, so a defaulted value never
    // counts as changed.
    val intervalDefault = defaults and 4
    if (intervalDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.e(interval)) 256 else 128)
    }
    var isEnabled = enabled
    val enabledDefault = defaults and 8
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(isEnabled)) 2048 else 1024)
    }
    var source = interactionSource
    val sourceDefault = defaults and 0x10
    if (sourceDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(interactionSource)) 16384 else 8192)
    }
    var cardColors = colors
    if ((changed and 0x30000) == 0) {
        // When defaults bit 0x20 marks colors as defaulted, composer.f is not consulted and the
        // slot gets 65536, the unchanged flag.
        dirty = dirty or (if ((defaults and 0x20) == 0 && composer.f(colors)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.f(shape)) 1048576 else 524288)
    }
    val borderDefault = defaults and 0x80
    if (borderDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.f(border)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.f(elevation)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if ((defaults and 0x200) == 0 && composer.f(contentPadding)) 536870912 else 268435456)
    }
    val dirty1: Int
    if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composer.h(content)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    // Skip test: 0x12492493 picks bit 0 plus the low flag bit of each of the ten slots, and
    // 306783378 is that mask without bit 0. It holds only when bit 0 of changed is clear and every
    // slot carries its unchanged flag (2, 16, 128, and so on). For example, a true
    // composer.f(shape) puts 1048576 instead of 524288 into the shape slot, and the body runs.
    val padding: f1_2?
    val cardBorder: v_2?
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composer.B()) {
        composer.S()
        padding = contentPadding
        cardBorder = border
    } else {
        composer.U()
        val empty = q_2.a
        // The restart lambda passes changed or 1. When composer.z() is also false, the captured
        // values are used as given, and the slot bits of defaulted colors and padding are cleared
        // so no flag is forwarded for them.
        if ((changed and 1) != 0 && !composer.z()) {
            composer.S()
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            cardBorder = border
            padding = contentPadding
            dirty = if ((defaults and 0x200) != 0) dirty and 0x8fffffff.toInt() else dirty
        } else {
            // On the other branch defaults are resolved: a missing interval becomes 400 and a
            // missing enabled becomes true.
            if (intervalDefault != 0) {
                interval = 400L
            }
            if (enabledDefault != 0) {
                isEnabled = true
            }
            if (sourceDefault != 0) {
                composer.Y(1849434622)
                val remembered = composer.M()
                // A defaulted interactionSource is the value from composer.M(), or a new one from
                // z_2.m(composer) when composer.M() returns the q_2.a marker.
                source = (if (remembered === empty) z_2.m(composer) else remembered) as k
                composer.p(false)
            }
            if ((defaults and 0x20) != 0) {
                cardColors = u_2.b(0, composer)
                dirty = dirty and 0x70000.inv()
            }
            // A defaulted border resolves to null.
            cardBorder = if (borderDefault != 0) null else border
            if ((defaults and 0x200) != 0) {
                padding = u_2.a
                dirty = dirty and 0x8fffffff.toInt()
            } else {
                padding = contentPadding
            }
        }
        composer.q()
        composer.Y(1849434622)
        val rememberedTime = composer.M()
        // The holder starts at 0 through wj.c_2.b and is read back from the composer on later
        // runs, so every ThrottledClick built here receives the same r1_2 object.
        val lastClickTime = (if (rememberedTime === empty) wj.c_2.b(0L, composer) else rememberedTime) as r1_2
        composer.p(false)
        composer.Y(-1746271574)
        // ThrottledClick is rebuilt only when the interval slot reads 256, when the onClick slot
        // reads 4 (both mean the composer reported a change), or when nothing is stored yet.
        // Otherwise the same instance is reused.
        val invalid = (if ((dirty and 0x380) == 256) 1 else 0) or (if ((dirty and 0xe) != 4) 0 else 1)
        var rememberedClick = composer.M()
        if (invalid != 0 || rememberedClick === empty) {
            rememberedClick = ThrottledClick(interval, onClick, lastClickTime)
            composer.j0(rememberedClick)
        }
        val throttledClick = rememberedClick as Function0<*>
        composer.p(false)
        // a0_2.a has no interval parameter, so every slot after modifier moves down by one.
        // Enabled's bits 10–12 shifted right by 3 land at 0x380, and contentPadding's bits 28–30
        // land at 0xe000000. Content's slot from dirty1 moves up by 27 to 0x70000000, and the
        // click slot is left at 0.
        val shifted = dirty shr 3
        a0_2.a(
            throttledClick, modifier, isEnabled, source, cardColors, shape, cardBorder, elevation, padding, content, composer,
            ((dirty1 shl 27) and 0x70000000) or ((dirty and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or
                (0xe000 and shifted) or (0x70000 and shifted) or (0x380000 and shifted) or (0x1c00000 and shifted) or
                (shifted and 0xe000000))
        )
    }
    // The lambda captures the resolved interval, enabled, source, colors, border and padding. The
    // bit 0 it adds sends the re-run down the branch that keeps them.
    val scope = composer.s()
    if (scope != null) {
        scope.d = { restartComposer, _ ->
            ClickableCard(
                onClick, modifier, interval, isEnabled, source, cardColors, shape, cardBorder, elevation, padding, content,
                restartComposer as w_2, changed or 1, changed1, defaults
            )
        }
    }
}

/**
 * Wraps ClickableCard and passes defaults 4, so on the non-restart branch ClickableCard replaces
 * the 0L interval with 400. Colors is passed as null and changed1 as 6, so ClickableCard never
 * compares content itself.
 */
fun ClickableCardWithDefaults(
    onClick: () -> Unit,
    modifier: p_2?,
    enabled: Boolean,
    interactionSource: k?,
    shape: m0_2?,
    border: v_2?,
    elevation: e0_2?,
    contentPadding: f1_2?,
    content: r_2,
    composer: w_2,
    changed: Int,
    defaults: Int
) {
    composer.a0(-716730214)
    val clickBits = changed or (if (composer.h(onClick)) 4 else 2)
    // 0x6d80 fills the slots at bits 7–15 with both flag bits, so the parameters in those
    // positions are never compared and always pass the skip test.
    val modifierBits = (if ((changed and 0x30) == 0) clickBits or (if (composer.f(modifier)) 32 else 16) else clickBits) or 0x6d80
    val shapeBits: Int
    var cardShape = shape
    // The shape slot is checked only when defaults bit 0x20 is clear; a defaulted shape always
    // reports 65536.
    if ((defaults and 0x20) == 0) {
        if (composer.f(shape)) {
            shapeBits = 131072
        } else {
            shapeBits = 65536
        }
    } else {
        shapeBits = 65536
    }
    var dirty = modifierBits or shapeBits
    var cardBorder = border
    if ((changed and 0x180000) == 0) {
        val borderBits: Int
        if ((defaults and 0x40) == 0) {
            if (composer.f(border)) {
                borderBits = 1048576
            } else {
                borderBits = 524288
            }
        } else {
            borderBits = 524288
        }
        dirty = dirty or borderBits
    }
    var dirty2 = dirty or (if (composer.f(elevation)) 8388608 else 4194304) or 0x2000000
    val padding: f1_2?
    val source: k?
    var isEnabled = enabled
    // This is the same test as in ClickableCard: bit 0 clear, every slot holding its unchanged
    // flag, and composer.B() true.
    if ((0x12492493 and dirty2) == 306783378 && composer.B()) {
        composer.S()
        padding = contentPadding
        source = interactionSource
    } else {
        composer.U()
        val dirty3: Int
        if ((changed and 1) != 0 && !composer.z()) {
            composer.S()
            if ((defaults and 0x20) != 0) {
                dirty2 = dirty2 and 0x70000.inv()
            }
            // On the restart branch the slots of a defaulted shape and border are cleared.
            // 0xf1ffffff drops bits 25–27, so the fixed 0x2000000 flag is not passed on.
            dirty3 = (if ((defaults and 0x40) != 0) dirty2 and 0x380000.inv() else dirty2) and 0xf1ffffff.toInt()
            source = interactionSource
            padding = contentPadding
        } else {
            // On this branch source always comes from composer.M() or z_2.m, and isEnabled ends up
            // true, whatever the caller passed for interactionSource and enabled.
            composer.Y(1849434622)
            val remembered = composer.M()
            source = (if (remembered === q_2.a) z_2.m(composer) else remembered) as k
            composer.p(false)
            if ((defaults and 0x20) != 0) {
                // A defaulted shape is field a of the c3_2 value returned by composer.j(d3_2.a).
                cardShape = (composer.j(d3_2.a) as c3_2).a
                dirty2 = dirty2 and 0x70000.inv()
            }
            if ((defaults and 0x40) != 0) {
                val borderWidth = u_2.d
                // A defaulted border uses width u_2.d and a color built by v3.r_2.b from the y_2.a
                // value's c() with 0.12.
                cardBorder = n_2.a(v3.r_2.b((composer.j(y_2.a) as x_2).c(), 0.12F), borderWidth)
                dirty2 = dirty2 and 0x380000.inv()
            }
            // On this branch padding is always u_2.a, even when contentPadding was supplied.
            val defaultPadding = u_2.a
            dirty3 = dirty2 and 0xf1ffffff.toInt()
            padding = defaultPadding
            isEnabled = true
        }
        composer.q()
        // Shifting left by 3 moves each slot up one position to match ClickableCard's extra
        // interval parameter. 0x36c00 marks the three slots at bits 10–18 as unchanged.
        val shifted = dirty3 shl 3
        ClickableCard(
            onClick, modifier, 0L, isEnabled, source, null, cardShape, cardBorder, elevation, padding, content, composer,
            (dirty3 and 0x7e) or 0x36c00 or (0x380000 and shifted) or (0x1c00000 and shifted) or (shifted and 0xe000000), 6, 4
        )
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { restartComposer, _ ->
            ClickableCardWithDefaults(
                onClick, modifier, isEnabled, source, cardShape, cardBorder, elevation, padding, content,
                restartComposer as w_2, changed or 1, defaults
            )
        }
    }
}

/**
 * Draws one tab entry: a clickable column holding the icon from iconRes and the label from
 * titleRes, placed in the row through rowScope.
 */
fun PresetTabItem(
    modifier: p_2?,
    item: HomeActionItem,
    onClick: (HomeActionItem) -> Unit,
    composer: w_2,
    changed: Int
) {
    val rowScope = n1_2.a
    composer.a0(543558773)
    // rowScope fills slot 0 through composer.f, and 0x30 marks the modifier slot unchanged, so the
    // modifier is never compared.
    var dirty = (if ((changed and 6) == 0) (if (composer.f(rowScope)) 4 else 2) or changed else changed) or 0x30
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(item)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 2048 else 1024)
    }
    // 0x493 picks bit 0 and the low flags of slots 0–3; 1170 is that mask without bit 0.
    val currentModifier: p_2?
    if ((dirty and 0x493) == 1170 && composer.B()) {
        composer.S()
        currentModifier = modifier
    } else {
        val base = m_2.a
        val itemModifier = s3.g_2.b(p1_2.c(p1_2.d(n1_2.a(rowScope, base, 1.0F), 1.0F), 1.0F), g_2.a)
        composer.Y(-1633490746)
        // A new IndexedAction is built when the onClick slot reads 2048 or composer.h(item)
        // returns true, so a new item or callback gives a new click action.
        val invalid = ((dirty and 0x1c00) == 2048) or composer.h(item)
        var rememberedClick = composer.M()
        if (invalid || rememberedClick === q_2.a) {
            rememberedClick = IndexedAction(8, onClick, item)
            composer.j0(rememberedClick)
        }
        val click = rememberedClick as Function0<*>
        composer.p(false)
        val clickableModifier = n_2.m(15, null, click, itemModifier, false)
        val horizontalAlignment = o3.c_2.n
        val columnPolicy = x1.v_2.a(j_2.d, horizontalAlignment, composer, 54)
        val keyHash = java.lang.Long.hashCode(composer.T)
        val locals = composer.l()
        val materialized = o3.a_2.c(composer, clickableModifier)
        val nodeFactory = o4.g_2.b
        composer.c0()
        // After choosing between composer.k(nodeFactory) and composer.m0() on composer.S, the code
        // passes columnPolicy, locals, keyHash and materialized to the o4.g_2 setters. It uses the
        // same order as every layout block in this file.
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.m0()
        }
        a3.l_2.I(composer, columnPolicy, o4.g_2.e)
        a3.l_2.I(composer, locals, o4.g_2.d)
        a3.l_2.y(composer, keyHash, o4.g_2.f)
        a3.l_2.D(composer, o4.g_2.g)
        a3.l_2.I(composer, materialized, o4.g_2.c)
        n_2.d(qo.c_2.A(item.iconRes, 6, composer), al.a_2.a(p1_2.j(base, 32f)), composer)
        d_2.e(composer, p1_2.e(base, 4f))
        val labelModifier = al.a_2.a(base)
        val label = qo.b_2.u(item.titleRes, composer)
        val textColor = v3.r_2.e
        val fontSize = qr.d_2.k0(11)
        val fontWeight = d5.t_2.c
        // The restart lambda receives base (m_2.a) instead of the caller's modifier, which is not
        // read in this branch.
        currentModifier = base
        j2_2.a(label, labelModifier, textColor, fontSize, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 262056)
        composer.p(true)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { restartComposer, _ ->
            PresetTabItem(currentModifier, item, onClick, restartComposer as w_2, changed or 1)
        }
    }
}

/**
 * Draws an outer box built from rowHeight 72 and ColorTokens.tabRowBackground, with a row inside
 * it holding one PresetTabItem per entry of tabs, in list order.
 */
fun PresetTabRow(
    tabs: List<HomeActionItem>,
    modifier: p_2?,
    onClick: (HomeActionItem) -> Unit,
    composer: w_2,
    changed: Int
) {
    composer.a0(1778801095)
    // tabs and onClick are always compared here, whatever the caller's bits say, and 0x30 marks
    // modifier as unchanged.
    val dirty = changed or (if (composer.h(tabs)) 4 else 2) or 0x30 or (if (composer.h(onClick)) 256 else 128)
    // 0x93 covers bit 0 and the low flags of slots 0–2; 146 is that mask without bit 0.
    val currentModifier: p_2?
    if ((dirty and 0x93) == 146 && composer.B()) {
        composer.S()
        currentModifier = modifier
    } else {
        val rowHeight = 72f
        val base = m_2.a
        val barModifier = p1_2.d(d_2.x(n_2.h(p1_2.e(base, rowHeight), ColorTokens.tabRowBackground, v3.x_2.b), 80f, 0.0F, 2), 1.0F)
        val boxPolicy = x1.p_2.d(o3.c_2.a, false)
        val keyHash = java.lang.Long.hashCode(composer.T)
        val locals = composer.l()
        val materialized = o3.a_2.c(composer, barModifier)
        val nodeFactory = o4.g_2.b
        composer.c0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.m0()
        }
        val setMeasurePolicy = o4.g_2.e
        a3.l_2.I(composer, boxPolicy, setMeasurePolicy)
        val setLocals = o4.g_2.d
        a3.l_2.I(composer, locals, setLocals)
        val setKeyHash = o4.g_2.f
        a3.l_2.y(composer, keyHash, setKeyHash)
        val applyKeyHash = o4.g_2.g
        a3.l_2.D(composer, applyKeyHash)
        val setModifier = o4.g_2.c
        a3.l_2.I(composer, materialized, setModifier)
        val rowModifier = p1_2.c(p1_2.d(base, 1.0F), 1.0F)
        val rowPolicy = l1_2.a(j_2.a, o3.c_2.j, composer, 0)
        val rowKeyHash = java.lang.Long.hashCode(composer.T)
        val rowLocals = composer.l()
        val rowMaterialized = o3.a_2.c(composer, rowModifier)
        composer.c0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.m0()
        }
        a3.l_2.I(composer, rowPolicy, setMeasurePolicy)
        a3.l_2.I(composer, rowLocals, setLocals)
        // z_2.o receives the row's key hash together with the same two setters the box used.
        z_2.o(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
        a3.l_2.I(composer, rowMaterialized, setModifier)
        composer.Y(-402043158)
        for (tab in tabs) {
            // Each item gets this function's onClick slot moved from bits 7–9 to bits 10–12, which
            // is PresetTabItem's onClick slot, plus 6 for its rowScope slot. The item slot stays
            // 0, so every PresetTabItem compares its own item. An empty tabs list leaves the row
            // with no children.
            PresetTabItem(null, tab, onClick, composer, ((dirty shl 3) and 0x1c00) or 6)
        }
        fd.a_2.t(composer, false, true, true)
        // The restart lambda gets m_2.a; the passed modifier is not applied in this branch.
        currentModifier = base
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { restartComposer, _ ->
            PresetTabRow(tabs, currentModifier, onClick, restartComposer as w_2, changed or 1)
        }
    }
}

/**
 * Draws a row, padded with endPadding 12, that reacts to onClick through ClickModifierFactory and
 * shows the home_screen_more string followed by the arrow_right_small drawable.
 */
fun SeeMoreRow(onClick: () -> Unit, composer: w_2, changed: Int) {
    composer.a0(132612503)
    // This function has a single slot. After composer.h(onClick) is merged into changed, the low
    // two bits must read 2: bit 0 clear and the unchanged flag set.
    if (((changed or (if (composer.h(onClick)) 4 else 2)) and 3) == 2 && composer.B()) {
        composer.S()
    } else {
        val endPadding = 12f
        val base = m_2.a
        val paddedModifier = d_2.z(base, 0.0F, 0.0F, endPadding, 0.0F, 11)
        val clickFactory = ClickModifierFactory(11, onClick)
        val rowModifier = d_2.w(o3.a_2.a(paddedModifier, p4.r1_2.a, clickFactory), 4f, 2f)
        val verticalAlignment = o3.c_2.k
        val rowPolicy = l1_2.a(j_2.a, verticalAlignment, composer, 48)
        val keyHash = java.lang.Long.hashCode(composer.T)
        val locals = composer.l()
        val materialized = o3.a_2.c(composer, rowModifier)
        val nodeFactory = o4.g_2.b
        composer.c0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.m0()
        }
        a3.l_2.I(composer, rowPolicy, o4.g_2.e)
        a3.l_2.I(composer, locals, o4.g_2.d)
        a3.l_2.y(composer, keyHash, o4.g_2.f)
        a3.l_2.D(composer, o4.g_2.g)
        a3.l_2.I(composer, materialized, o4.g_2.c)
        UiHelpersKt.styledText(
            qo.b_2.u(R.string.home_screen_more, composer), null, v3.r_2.e, qr.d_2.k0(12), d5.t_2.k, 0L, null, null,
            0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026
        )
        val iconSize = 6f
        d_2.e(composer, d_2.z(base, iconSize, 0.0F, 0.0F, 0.0F, 14))
        n_2.c(b0_2.p(R.drawable.arrow_right_small, 0, composer), null, p1_2.l(base, iconSize, 10f), null, null, 0.0F, null, composer, 440, 120)
        composer.p(true)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { restartComposer, _ ->
            SeeMoreRow(onClick, restartComposer as w_2, changed or 1)
        }
    }
}

/**
 * Draws the themed preset list. A q1_2 holder starting at 0 lives across runs and is shared by the
 * list action, the coroutine effect and PresetThemeLambda.
 */
fun PresetThemePicker(
    modifier: p_2?,
    presetTheme: PresetThemeUiModel,
    horizontalPadding: Float,
    itemSpacing: Float,
    itemSize: Long,
    onPresetClick: (Long, Int) -> Unit,
    composer: w_2,
    changed: Int
) {
    composer.a0(-484495848)
    // or 6 marks the modifier slot unchanged, so modifier is never compared.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(presetTheme)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.c(horizontalPadding)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.c(itemSpacing)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.e(itemSize)) 16384 else 8192)
    }
    val dirty2 = if ((0x30000 and changed) == 0) dirty or (if (composer.h(onPresetClick)) 131072 else 65536) else dirty
    // 0x12493 covers bit 0 and the low flags of slots 0–5; 74898 is that mask without bit 0.
    val currentModifier: p_2?
    if ((0x12493 and dirty2) == 74898 && composer.B()) {
        composer.S()
        currentModifier = modifier
    } else {
        val listState = z1.q_2.a(0, 3, composer)
        composer.Y(1849434622)
        var rememberedIndex = composer.M()
        val empty = q_2.a
        if (rememberedIndex === empty) {
            // The q1_2 holder is created only when composer.M() returns the q_2.a marker, so later
            // runs reuse the same instance and keep its value.
            rememberedIndex = q1_2(0)
            composer.j0(rememberedIndex)
        }
        val selectedIndex = rememberedIndex as q1_2
        composer.p(false)
        composer.Y(-1633490746)
        val stateChanged = composer.f(listState)
        var rememberedAction = composer.M()
        if (stateChanged || rememberedAction === empty) {
            // IndexedAction and TaskCoroutine are rebuilt only when composer.f(listState) reports
            // a change; both get the same listState and q1_2 holder.
            rememberedAction = IndexedAction(11, listState, selectedIndex)
            composer.j0(rememberedAction)
        }
        val listAction = rememberedAction as Function0<*>
        composer.p(false)
        composer.Y(-1633490746)
        val effectStateChanged = composer.f(listState)
        var rememberedEffect = composer.M()
        if (effectStateChanged || rememberedEffect === empty) {
            rememberedEffect = TaskCoroutine(listState, selectedIndex, null, 22)
            composer.j0(rememberedEffect)
        }
        val effect = rememberedEffect as Function2<*, *, *>
        composer.p(false)
        // a3.l_2.g receives listState together with the effect built above.
        a3.l_2.g(composer, listState, effect)
        composer.Y(-1224400529)
        // The content lambda is rebuilt in several cases: presetTheme's slot reads 32, itemSize's
        // reads 16384, onPresetClick's reads 131072, or listAction changed.
        val invalid = ((dirty2 and 0x70) == 32) or ((dirty2 and 0xe000) == 16384) or composer.f(listAction) or
            ((0x70000 and dirty2) == 131072)
        var rememberedContent = composer.M()
        if (invalid || rememberedContent === empty) {
            rememberedContent = PresetThemeLambda(presetTheme, itemSize, listAction, onPresetClick, selectedIndex, 1)
            composer.j0(rememberedContent)
        }
        val listContent = rememberedContent as Function1<*, *>
        composer.p(false)
        // 0x38e keeps slot 0 (the 6 set above) and horizontalPadding's bits 7–9 for startPadding.
        // Shifting left by 3 copies horizontalPadding into endPadding at bits 10–12 and
        // itemSpacing from 10–12 into spacing at 13–15. The listState and content slots stay 0 so
        // the container compares them, and defaults 0 keeps the passed listState.
        val shifted = dirty2 shl 3
        PresetCardContainer(
            listState, horizontalPadding, horizontalPadding, itemSpacing, listContent, composer,
            (dirty2 and 0x38e) or (shifted and 0x1c00) or (shifted and 0xe000), 0
        )
        // The restart lambda gets m_2.a; the caller's modifier is not applied in this branch.
        currentModifier = m_2.a
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { restartComposer, _ ->
            PresetThemePicker(
                currentModifier, presetTheme, horizontalPadding, itemSpacing, itemSize, onPresetClick,
                restartComposer as w_2, changed or 1
            )
        }
    }
}

/**
 * Draws a column built with topPadding: a header row when the theme has a non-empty title, then at
 * most one preset list chosen by uiType's ordinal.
 */
fun PresetUiContent(
    modifier: p_2?,
    presetTheme: PresetThemeUiModel,
    uiType: PresetType,
    videoPlayers: VideoPlayers,
    topPadding: Float,
    horizontalPadding: Float,
    itemSpacing: Float,
    itemSize: Long,
    onPresetClick: (Long, Int) -> Unit,
    onIntent: Function1<*, Unit>,
    composer: w_2,
    changed: Int
) {
    composer.a0(-1000707449)
    // uiType is compared through composer.d on its ordinal, so only a change of enum constant
    // counts. Every argument is compared here regardless of the caller's bits.
    val dirty = changed or 6 or (if (composer.f(presetTheme)) 32 else 16) or (if (composer.d(uiType.ordinal)) 256 else 128) or
        (if (composer.f(videoPlayers)) 2048 else 1024) or (if (composer.c(topPadding)) 131072 else 65536) or
        (if (composer.c(horizontalPadding)) 1048576 else 524288) or (if (composer.c(itemSpacing)) 8388608 else 4194304) or
        (if (composer.e(itemSize)) 67108864 else 33554432) or (if (composer.h(onPresetClick)) 536870912 else 268435456)
    val dirty1: Int
    // onIntent gets its own word because onPresetClick already takes the top slot, bits 28–30, of
    // the first one.
    if (composer.h(onIntent)) {
        dirty1 = 4
    } else {
        dirty1 = 2
    }
    val currentModifier: p_2?
    if ((0x12492493 and dirty) == 306783378 && (dirty1 and 3) == 2 && composer.B()) {
        composer.S()
        currentModifier = modifier
    } else {
        val base = m_2.a
        val columnModifier = d_2.z(base, 0.0F, topPadding, 0.0F, 0.0F, 13)
        val columnPolicy = x1.v_2.a(j_2.b, o3.c_2.m, composer, 0)
        val keyHash = java.lang.Long.hashCode(composer.T)
        val locals = composer.l()
        val materialized = o3.a_2.c(composer, columnModifier)
        val nodeFactory = o4.g_2.b
        composer.c0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.m0()
        }
        val setMeasurePolicy = o4.g_2.e
        a3.l_2.I(composer, columnPolicy, setMeasurePolicy)
        val setLocals = o4.g_2.d
        a3.l_2.I(composer, locals, setLocals)
        val setKeyHash = o4.g_2.f
        a3.l_2.y(composer, keyHash, setKeyHash)
        val applyKeyHash = o4.g_2.g
        a3.l_2.D(composer, applyKeyHash)
        val setModifier = o4.g_2.c
        a3.l_2.I(composer, materialized, setModifier)
        val title = presetTheme.title
        composer.Y(567208377)
        // Header row with the theme title and a "more" link, only when the theme has a title
        if (title != null && title.length > 0) {
            val headerModifier = d_2.z(base, 0.0F, 6f, 0.0F, 10f, 5)
            val verticalAlignment = o3.c_2.k
            val rowPolicy = l1_2.a(j_2.a, verticalAlignment, composer, 48)
            val rowKeyHash = java.lang.Long.hashCode(composer.T)
            val rowLocals = composer.l()
            val rowMaterialized = o3.a_2.c(composer, headerModifier)
            composer.c0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            a3.l_2.I(composer, rowPolicy, setMeasurePolicy)
            a3.l_2.I(composer, rowLocals, setLocals)
            z_2.o(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
            a3.l_2.I(composer, rowMaterialized, setModifier)
            if (!(1.0F > 0.0)) {
                y1.a_2.a("invalid weight; must be greater than zero")
            }
            SectionTitleKt.sectionTitle(w0_2(1.0F, true), title, composer, 0)
            composer.Y(-129843152)
            composer.Y(-1746271574)
            // The "more" action is rebuilt when onIntent (dirty1 slot reading 4), presetTheme (32)
            // or uiType (256) changes. SeeMoreRow gets 0, so it compares the action itself.
            val invalid = (if ((dirty1 and 0xe) == 4) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0) or
                (if ((dirty and 0x380) == 256) 1 else 0)
            var rememberedClick = composer.M()
            if (invalid != 0 || rememberedClick === q_2.a) {
                rememberedClick = IntentAction(onIntent, presetTheme, uiType, 4)
                composer.j0(rememberedClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onMoreClick = rememberedClick as () -> Unit
            composer.p(false)
            SeeMoreRow(onMoreClick, composer, 0)
            composer.p(false)
            composer.p(true)
        }
        composer.p(false)
        // Ordinal 0 shows PresetImageSection, 1 shows PresetVideoSection and 2 shows
        // PresetThemePicker. Any higher ordinal opens and closes an empty group and shows no list.
        val ordinal = uiType.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    composer.Y(567263669)
                    composer.p(false)
                } else {
                    composer.Y(567253568)
                    // Shifting right by 12 realigns the slots for the callee. horizontalPadding's
                    // bits 19–21 land at 7–9, itemSpacing's 22–24 at 10–12, itemSize's 25–27 at
                    // 13–15 and onPresetClick's 28–30 at 16–18, while presetTheme stays at 4–6.
                    val shifted = dirty shr 12
                    PresetThemePicker(
                        null, presetTheme, horizontalPadding, itemSpacing, itemSize, onPresetClick, composer,
                        (dirty and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000) or (shifted and 0x70000)
                    )
                    composer.p(false)
                }
            } else {
                composer.Y(567240099)
                // For the video section, videoPlayers moves from bits 10–12 to 7–9 through shr 3,
                // and the padding, spacing, size and callback slots move down by 9. onIntent's
                // slot from dirty1 moves up by 21 to bits 22–24.
                val shifted = dirty shr 9
                PresetVideoSection(
                    null, presetTheme, videoPlayers, horizontalPadding, itemSpacing, itemSize, onPresetClick, onIntent, composer,
                    (shifted and 0x380000) or ((dirty and 0x70) or ((dirty shr 3) and 0x380) or (shifted and 0x1c00) or
                        (shifted and 0xe000) or (shifted and 0x70000)) or ((dirty1 shl 21) and 0x1c00000)
                )
                composer.p(false)
            }
        } else {
            composer.Y(567229649)
            // This uses the same realignment by 12 as PresetThemePicker, because
            // PresetImageSection takes the same parameters in the same order.
            val shifted = dirty shr 12
            PresetImageSection(
                null, presetTheme, horizontalPadding, itemSpacing, itemSize, onPresetClick, composer,
                (dirty and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000) or (shifted and 0x70000)
            )
            composer.p(false)
        }
        composer.p(true)
        // base goes to the restart lambda in place of the caller's modifier.
        currentModifier = base
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { restartComposer, _ ->
            PresetUiContent(
                currentModifier, presetTheme, uiType, videoPlayers, topPadding, horizontalPadding, itemSpacing, itemSize,
                onPresetClick, onIntent, restartComposer as w_2, changed or 1
            )
        }
    }
}

/**
 * Draws image presets through PresetImageLambda built from the theme, item size and click
 * callback. It passes no list state of its own.
 */
fun PresetImageSection(
    modifier: p_2?,
    presetTheme: PresetThemeUiModel,
    horizontalPadding: Float,
    itemSpacing: Float,
    itemSize: Long,
    onPresetClick: (Long, Int) -> Unit,
    composer: w_2,
    changed: Int
) {
    composer.a0(804542164)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(presetTheme)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.c(horizontalPadding)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.c(itemSpacing)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.e(itemSize)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.h(onPresetClick)) 131072 else 65536)
    }
    // 0x12493 covers bit 0 and the low flags of slots 0–5; 74898 is the same without bit 0.
    val currentModifier: p_2?
    if ((0x12493 and dirty) == 74898 && composer.B()) {
        composer.S()
        currentModifier = modifier
    } else {
        composer.Y(-1746271574)
        // The content lambda is rebuilt when presetTheme, itemSize or onPresetClick reports a
        // change, or when nothing is stored yet.
        val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or (if ((dirty and 0xe000) == 16384) 1 else 0) or
            (if ((0x70000 and dirty) != 131072) 0 else 1)
        var rememberedContent = composer.M()
        if (invalid != 0 || rememberedContent === q_2.a) {
            rememberedContent = PresetImageLambda(presetTheme, itemSize, onPresetClick)
            composer.j0(rememberedContent)
        }
        val listContent = rememberedContent as Function1<*, *>
        composer.p(false)
        val shifted = dirty shl 3
        // listState is null with defaults 2, so PresetCardContainer creates its own list state;
        // the flag bits map as in PresetThemePicker.
        PresetCardContainer(
            null, horizontalPadding, horizontalPadding, itemSpacing, listContent, composer,
            (dirty and 0x38e) or (shifted and 0x1c00) or (shifted and 0xe000), 2
        )
        currentModifier = m_2.a
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { restartComposer, _ ->
            PresetImageSection(
                currentModifier, presetTheme, horizontalPadding, itemSpacing, itemSize, onPresetClick,
                restartComposer as w_2, changed or 1
            )
        }
    }
}

/** Horizontal list of preset cards with the given side paddings and spacing. */
fun PresetCardContainer(
    listState: o_2?,
    startPadding: Float,
    endPadding: Float,
    spacing: Float,
    content: Function1<*, *>,
    composer: w_2,
    changed: Int,
    defaults: Int
) {
    composer.a0(231577691)
    // Slot 0 compares m_2.a, not a caller modifier, and every list is laid out from that base.
    val base = m_2.a
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(base)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    var state = listState
    if ((changed and 0x30) == 0) {
        val stateBits: Int
        // Defaults bit 2 marks listState as not supplied; such a slot always reports 16, the
        // unchanged flag.
        if ((defaults and 2) == 0) {
            if (composer.f(listState)) {
                stateBits = 32
            } else {
                stateBits = 16
            }
        } else {
            stateBits = 16
        }
        dirty = dirty or stateBits
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.c(startPadding)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.c(endPadding)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.c(spacing)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.h(content)) 131072 else 65536)
    }
    if ((0x12493 and dirty) == 74898 && composer.B()) {
        composer.S()
    } else {
        composer.U()
        // On a restart with composer.z() false, the state captured by the lambda is kept.
        // Otherwise a missing listState is replaced by z1.q_2.a(0, 3, composer), and its slot is
        // cleared before being passed on.
        if ((changed and 1) != 0 && !composer.z()) {
            composer.S()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
        } else if ((defaults and 2) != 0) {
            state = z1.q_2.a(0, 3, composer)
            dirty = dirty and 0x70.inv()
        }
        composer.q()
        // (dirty and 0x70) passes the listState slot through, and shifting by 12 moves the content
        // slot from bits 16–18 to 28–30. startPadding and endPadding are the first and third
        // values of d_2.d; the other two are 0.
        PresetHelpers.horizontalList(
            p1_2.q(p1_2.d(base, 1.0F)), state, d_2.d(startPadding, 0.0F, endPadding, 0.0F, 10), j_2.g(spacing), null, null,
            false, null, content, composer, (dirty and 0x70) or ((dirty shl 12) and 0x70000000), 488
        )
    }
    // The lambda passes the resolved state, so a re-run on the restart branch reuses the list
    // state created earlier.
    val scope = composer.s()
    if (scope != null) {
        scope.d = { restartComposer, _ ->
            PresetCardContainer(state, startPadding, endPadding, spacing, content, restartComposer as w_2, changed or 1, defaults)
        }
    }
}

/**
 * Draws presets that may carry video. When any preset has a videoSource, it derives the visible
 * list items and pairs them with PresetVideoLambda; cards come from PresetThemeTabContent either
 * way.
 */
fun PresetVideoSection(
    modifier: p_2?,
    presetTheme: PresetThemeUiModel,
    videoPlayers: VideoPlayers,
    horizontalPadding: Float,
    itemSpacing: Float,
    itemSize: Long,
    onPresetClick: (Long, Int) -> Unit,
    onIntent: Function1<*, Unit>,
    composer: w_2,
    changed: Int
) {
    composer.a0(159849929)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(presetTheme)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(videoPlayers)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.c(horizontalPadding)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.c(itemSpacing)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.e(itemSize)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.h(onPresetClick)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.h(onIntent)) 8388608 else 4194304)
    }
    // 0x492493 covers bit 0 and the low flags of slots 0–7; 4793490 is that mask without bit 0.
    val currentModifier: p_2?
    if ((0x492493 and dirty) == 4793490 && composer.B()) {
        composer.S()
        currentModifier = modifier
    } else {
        val listState = z1.q_2.a(0, 3, composer)
        composer.Y(-1003027623)
        val presets = presetTheme.presets
        val empty = q_2.a
        // Only presets that carry a video need the visible-items effect
        if (presets.any { it.videoSource != null }) {
            composer.Y(1849434622)
            var rememberedItems = composer.M()
            if (rememberedItems === empty) {
                // The derived value from ListStateSelector is created only when composer.M()
                // returns the marker, and reused afterwards.
                rememberedItems = a3.l_2.v(ListStateSelector(listState, 4))
                composer.j0(rememberedItems)
            }
            val visibleItems = rememberedItems as o3_2<*>
            composer.p(false)
            // The current value is read on every run and passed to a3.l_2.g together with the
            // effect.
            val visibleValue = visibleItems.value as List<*>
            composer.Y(-1746271574)
            // The effect is rebuilt when onIntent's slot reads 8388608 or presetTheme's reads 32.
            val invalid = (if ((0x1c00000 and dirty) == 8388608) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0)
            var rememberedEffect = composer.M()
            if (invalid != 0 || rememberedEffect === empty) {
                rememberedEffect = PresetVideoLambda(onIntent, presetTheme, visibleItems, null, 25)
                composer.j0(rememberedEffect)
            }
            val effect = rememberedEffect as Function2<*, *, *>
            composer.p(false)
            a3.l_2.g(composer, visibleValue, effect)
        }
        composer.p(false)
        composer.Y(-1224400529)
        // The card content is rebuilt when videoPlayers, presetTheme, itemSize or onPresetClick
        // reports a change.
        val invalid = (if ((dirty and 0x380) == 256) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0) or
            (if ((0x70000 and dirty) == 131072) 1 else 0) or (if ((0x380000 and dirty) != 1048576) 0 else 1)
        var rememberedContent = composer.M()
        if (invalid != 0 || rememberedContent === empty) {
            val tabContent = PresetThemeTabContent(presetTheme, videoPlayers, itemSize, onPresetClick, 1)
            composer.j0(tabContent)
            rememberedContent = tabContent
        }
        val listContent = rememberedContent as Function1<*, *>
        composer.p(false)
        // horizontalPadding's slot is already at bits 10–12 (endPadding's position), and shifting
        // it right by 3 also fills startPadding at 7–9. itemSpacing at 13–15 already matches
        // spacing. The listState slot at bits 4–6 stays 0.
        PresetCardContainer(
            listState, horizontalPadding, horizontalPadding, itemSpacing, listContent, composer,
            (dirty and 0xe) or ((dirty shr 3) and 0x380) or (dirty and 0x1c00) or (0xe000 and dirty), 0
        )
        currentModifier = m_2.a
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { restartComposer, _ ->
            PresetVideoSection(
                currentModifier, presetTheme, videoPlayers, horizontalPadding, itemSpacing, itemSize, onPresetClick, onIntent,
                restartComposer as w_2, changed or 1
            )
        }
    }
}

/**
 * Draws a dialog card with padding values 24 and 32. Its body is InfoDialogContent holding the
 * title, message, button text and click callback.
 */
fun InfoDialog(title: String, message: String, buttonText: String, onButtonClick: () -> Unit, composer: w_2, changed: Int) {
    composer.a0(-1974420344)
    // Every argument is compared through the composer before the 0x493 test, whatever the caller's
    // changed bits say.
    if ((((if (composer.f(title)) 4 else 2) or changed or (if (composer.f(message)) 32 else 16) or
            (if (composer.f(buttonText)) 256 else 128) or (if (composer.h(onButtonClick)) 2048 else 1024)) and 0x493) == 1170 &&
        composer.B()
    ) {
        composer.S()
    } else {
        val horizontalPadding = 24f
        val verticalPadding = 32f
        Dialogs.dialogCard(
            d_2.w(m_2.a, horizontalPadding, verticalPadding), 0.0F,
            i3.s_2.d(2142343786, InfoDialogContent(title, message, buttonText, onButtonClick), composer), composer, 390, 2
        )
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { restartComposer, _ ->
            InfoDialog(title, message, buttonText, onButtonClick, restartComposer as w_2, changed or 1)
        }
    }
}

/**
 * Draws a box bar on ColorTokens.topBarBackground holding a back button, the export_share_title
 * text and a clickable export_done text, each placed through boxScope with its own o3.c_2
 * alignment.
 */
fun ExportActionBar(onBackClick: IndexedAction, onDoneClick: IndexedAction, composer: w_2, changed: Int) {
    composer.a0(-1028723256)
    val dirty = changed or (if (composer.h(onBackClick)) 4 else 2) or (if (composer.h(onDoneClick)) 32 else 16)
    // 0x13 covers bit 0 and the low flags of both slots; 18 is that mask without bit 0.
    if ((dirty and 0x13) == 18 && composer.B()) {
        composer.S()
    } else {
        val base = m_2.a
        val barModifier = p1_2.e(n_2.h(p1_2.d(base, 1.0F), ColorTokens.topBarBackground, v3.x_2.b), 54f)
        val boxPolicy = x1.p_2.d(o3.c_2.a, false)
        val keyHash = java.lang.Long.hashCode(composer.T)
        val locals = composer.l()
        val materialized = o3.a_2.c(composer, barModifier)
        val nodeFactory = o4.g_2.b
        composer.c0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.m0()
        }
        a3.l_2.I(composer, boxPolicy, o4.g_2.e)
        a3.l_2.I(composer, locals, o4.g_2.d)
        a3.l_2.y(composer, keyHash, o4.g_2.f)
        a3.l_2.D(composer, o4.g_2.g)
        a3.l_2.I(composer, materialized, o4.g_2.c)
        val centerStart = o3.c_2.d
        val boxScope = x1.t_2.a
        // Shifting left by 3 moves onBackClick's flag from bits 1–3 to 4–6, the slot backButton
        // uses for its second argument.
        BackButtonKt.backButton(boxScope.a(base, centerStart), onBackClick, composer, (dirty shl 3) and 0x70)
        val titleText = qo.b_2.u(R.string.export_share_title, composer)
        val titleModifier = boxScope.a(base, o3.c_2.e)
        val titleSize = qr.d_2.k0(18)
        val titleWeight = d5.t_2.j
        val textColor = v3.r_2.e
        UiHelpersKt.styledText(titleText, titleModifier, textColor, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024)
        val doneText = qo.b_2.u(R.string.export_done, composer)
        val doneModifier = d_2.z(boxScope.a(base, o3.c_2.f), 0.0F, 0.0F, 18f, 0.0F, 11)
        val doneClick = DoneClickModifierFactory(onDoneClick, 10)
        UiHelpersKt.styledText(
            doneText, o3.a_2.a(doneModifier, p4.r1_2.a, doneClick), textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 384, 0, 131064
        )
        composer.p(true)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = { restartComposer, _ ->
            ExportActionBar(onBackClick, onDoneClick, restartComposer as w_2, changed or 1)
        }
    }
}

/**
 * Returns a + b, or throws ArithmeticException naming both operands when the sum does not fit in a
 * Long.
 */
fun checkedAdd(a: Long, b: Long): Long {
    val sum = a + b
    // Overflow needs both operands to share a sign and the sum's sign to differ from a's. So the
    // throw requires (a xor b) >= 0 and (a xor sum) < 0. For Long.MAX_VALUE + 1 the sum wraps to
    // Long.MIN_VALUE and it throws; operands of opposite signs never throw.
    if (((if ((a xor b) < 0L) 1 else 0) or (if ((a xor sum) >= 0L) 1 else 0)) == 0) {
        throw ArithmeticException("overflow: checkedAdd(" + a + ", " + b + ")")
    }
    return sum
}

fun checkedCastToByte(value: Long): Byte {
    // (value shr 8) == 0 holds only for 0..255. 255 passes and returns byte -1, while 256 shifts
    // to 1 and -1 shifts to -1, so both fail the check given to qq.o_2.o.
    qq.o_2.o((value shr 8) == 0L, "out of range: %s", value)
    return value.toInt().toByte()
}

/**
 * Takes the value from qo.k.r(this, composer) and wraps it in StateSelector(…, 23) through
 * a3.l_2.v. The wrapper is built only when composer.M() returns the q_2.a marker, and is returned
 * unchanged on later runs even if collected is a new object.
 */
fun rq.l1_2.collectDerivedState(composer: w_2): o3_2<*> {
    composer.Y(-1281879867)
    val collected = qo.k.r(this, composer)
    composer.Y(1849434622)
    var remembered = composer.M()
    if (remembered === q_2.a) {
        remembered = a3.l_2.v(StateSelector(collected, 23))
        composer.j0(remembered)
    }
    val derived = remembered as o3_2<*>
    composer.p(false)
    composer.p(false)
    return derived
}

/**
 * Collects E() of every type and reduces the list with yr.a_2.O. No result gives tp.m_2.b and one
 * result gives that element itself. More results give tp.a_2 named by message over all of them,
 * wrapped in tp.j_2.
 */
@Suppress("UNCHECKED_CAST")
fun createIntersectionScope(message: String, types: Collection<d0_2>): tp.n_2 {
    val memberScopes = ArrayList<Any?>(kotlin.collections.a0_2.collectionSizeOrDefault(types, 10))
    for (type in types) {
        memberScopes.add(type.E())
    }
    val scopes = yr.a_2.O(memberScopes)
    val size = scopes.a
    val scope: tp.n_2
    if (size != 0) {
        if (size != 1) {
            scope = tp.a_2(message, (scopes as Collection<tp.n_2>).toTypedArray())
        } else {
            scope = scopes.get(0) as tp.n_2
        }
    } else {
        scope = tp.m_2.b
    }
    if (scopes.a <= 1) {
        return scope
    }
    return tp.j_2(scope)
}

/**
 * Divides and rounds by mode. A zero denominator throws ArithmeticException from the first
 * division, and an exact quotient returns at once whatever the mode.
 */
fun divide(numerator: Long, denominator: Long, mode: RoundingMode): Long {
    val quotient = numerator / denominator
    val remainder = numerator - denominator * quotient
    if (remainder == 0L) {
        return quotient
    }
    // (numerator xor denominator) shr 63 is 0 when the signs agree and -1 when they differ. or 1
    // turns that into +1 or -1, the step away from zero for this quotient.
    val signum = ((numerator xor denominator) shr 63).toInt() or 1
    val increment: Boolean
    when (mode) {
        RoundingMode.UNNECESSARY -> {
            // The remainder is non-zero by this point, so the check always receives false.
            PresetHelpers.checkRoundingUnnecessary(remainder == 0L)
            increment = false
        }
        RoundingMode.DOWN -> increment = false
        // Example: -7 / 2 gives quotient -3, remainder -1 and signum -1. FLOOR increments to -4,
        // while DOWN keeps -3.
        RoundingMode.FLOOR -> increment = signum < 0
        RoundingMode.UP -> increment = true
        RoundingMode.CEILING -> increment = signum > 0
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val absRemainder = Math.abs(remainder)
            // comparison is |remainder| minus the distance to the next multiple: positive past
            // halfway, zero on an exact tie. For 7 / 2, 1 - (2 - 1) = 0 is a tie, and HALF_EVEN
            // increments because quotient 3 is odd, giving 4. For 5 / 2 it stays at 2.
            val comparison = absRemainder - (Math.abs(denominator) - absRemainder)
            if (comparison == 0L) {
                increment = mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (1L and quotient) != 0L)
            } else {
                increment = comparison > 0L
            }
        }
        else -> throw AssertionError()
    }
    return if (increment) quotient + signum.toLong() else quotient
}

/**
 * Formats args into format with String.format and throws AssertionError with the "INTERNAL
 * ASSERTION FAILED: " prefix. The Nothing return type lets callers treat it as a dead end.
 */
fun fail(format: String, vararg args: Any?): Nothing {
    throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, *args))
}

/**
 * Binary GCD on non-negative inputs; gcd(0, b) returns b and gcd(0, 0) returns 0.
 */
fun gcd(a: Long, b: Long): Long {
    PresetHelpers.checkNonNegative(a, "a")
    PresetHelpers.checkNonNegative(b, "b")
    if (a == 0L) {
        return b
    }
    if (b == 0L) {
        return a
    }
    // Common factors of two are removed here and restored at the end as the smaller trailing-zero
    // count.
    val zerosA = java.lang.Long.numberOfTrailingZeros(a)
    var oddA = a shr zerosA
    val zerosB = java.lang.Long.numberOfTrailingZeros(b)
    var oddB = b shr zerosB
    // Binary GCD on the odd parts
    while (oddA != oddB) {
        val delta = oddA - oddB
        // delta shr 63 is all ones or all zeros, so negativePart is delta when delta is negative
        // and 0 otherwise. absDelta is then |delta|, and oddB becomes the smaller odd value
        // without a branch. The difference of two odd numbers is even and non-zero, so stripping
        // its trailing zeros keeps oddA odd.
        val negativePart = (delta shr 63) and delta
        val absDelta = delta - negativePart - negativePart
        oddB += negativePart
        oddA = absDelta shr java.lang.Long.numberOfTrailingZeros(absDelta)
    }
    // Example gcd(12, 18): 12 becomes 3 with two zeros and 18 becomes 9 with one. delta -6 sets
    // oddB to 3 and oddA to 6 shr 1 = 3, the loop ends, and 3 shl min(2, 1) returns 6.
    return oddA shl Math.min(zerosA, zerosB)
}

/**
 * Builds a 24 by 24 vector named "Filled.Add" from one closed path filled with o0_2(v3.r_2.b). It
 * stores the result in cachedAddIcon, so every call after the first returns that same object.
 */
fun addIcon(): f_2 {
    val cached = cachedAddIcon
    if (cached != null) {
        return cached
    }
    val builder = b4.e_2("Filled.Add", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
    val defaultClipPath = b4.i0.a
    val fill = o0_2(v3.r_2.b)
    val path = b4.g_2(0.toByte(), 0)
    val nodes = path.b
    nodes.add(b4.o_2(19.0F, 13.0F))
    path.l(-6.0F)
    path.n(6.0F)
    path.l(-2.0F)
    path.n(-6.0F)
    nodes.add(b4.m_2(5.0F))
    path.n(-2.0F)
    path.l(6.0F)
    nodes.add(b4.b0_2(5.0F))
    path.l(2.0F)
    path.n(6.0F)
    path.l(6.0F)
    path.n(2.0F)
    nodes.add(b4.k.c)
    b4.e_2.a(builder, nodes, fill)
    val icon = builder.b()
    cachedAddIcon = icon
    return icon
}

fun Bitmap.toImageBitmap(): v3.e_2 {
    val image = v3.e_2(this)
    image.b()
    return image
}

/**
 * The message is formatted only when condition is false, so a passing check costs no String.format
 * call.
 */
fun hardAssert(condition: Boolean, format: String, vararg args: Any?) {
    if (!condition) {
        fail(format, *args)
    }
}

/**
 * Throws through fail only for null; any non-null value passes, and nothing is returned.
 */
fun hardAssertNotNull(value: Any?, format: String, vararg args: Any?) {
    if (value == null) {
        fail(format, *args)
    }
}

/**
 * Returns true in three cases: the SoC manufacturer is Spreadtrum, kotlin.text.w_2.n accepts the
 * lowercased hardware name with "ums", or manufacturer or brand match "Itel" through w_2.h and the
 * hardware name passes the "sp" check. Every other device gets false.
 */
fun isSpreadtrumDevice(): Boolean {
    // The SDK test comes first, so Build.SOC_MANUFACTURER, which exists from API 31, is not read
    // on older releases; the comparison ignores case.
    if (Build.VERSION.SDK_INT < 31 || !"Spreadtrum".equals(Build.SOC_MANUFACTURER, ignoreCase = true)) {
        val hardware = Build.HARDWARE
        val locale = Locale.ROOT
        val hardwareLower = hardware.lowercase(locale)
        if (!kotlin.text.w_2.n(hardwareLower, "ums", false)) {
            val manufacturer = Build.MANUFACTURER
            if (!kotlin.text.w_2.h(manufacturer, "Itel", true)) {
                val brand = Build.BRAND
                if (!kotlin.text.w_2.h(brand, "Itel", true)) {
                    return false
                }
            }
            val itelHardware = hardware.lowercase(locale)
            if (kotlin.text.w_2.n(itelHardware, "sp", false)) {
                return true
            }
            return false
        }
    }
    return true
}

/**
 * Multiplies two Longs, returning Long.MAX_VALUE or Long.MIN_VALUE instead of a wrapped product
 * when the result does not fit.
 */
fun saturatedMultiply(a: Long, b: Long): Long {
    val zerosA = java.lang.Long.numberOfLeadingZeros(a)
    val zerosWithInvA = java.lang.Long.numberOfLeadingZeros(a.inv()) + zerosA
    val zerosWithB = java.lang.Long.numberOfLeadingZeros(b) + zerosWithInvA
    // The leading zeros of a, ~a, b and ~b add up to the count of redundant sign bits in both
    // operands, and above 65 the product fits. For 3 and 5 the count is 62 + 0 + 61 + 0 = 123, so
    // 15 returns directly.
    val leadingZeros = java.lang.Long.numberOfLeadingZeros(b.inv()) + zerosWithB
    if (leadingZeros > 65) {
        return a * b
    }
    // limit is Long.MAX_VALUE when the signs agree. When they differ, the unsigned shift adds 1
    // and the sum wraps to Long.MIN_VALUE, the saturated value for a negative product.
    val limit = ((a xor b) ushr 63) + Long.MAX_VALUE
    // Fewer than 64 zeros means the product overflows, and Long.MIN_VALUE times a negative a does
    // too; at 64 or 65 the product is checked by dividing back. For 2^40 times 2^30 the count is
    // 23 + 0 + 33 + 0 = 56, so Long.MAX_VALUE is returned.
    if (((if (leadingZeros < 64) 1 else 0) or ((if (b == Long.MIN_VALUE) 1 else 0) and (if (a < 0L) 1 else 0))) == 0) {
        val product = a * b
        if (a == 0L || product / a == b) {
            return product
        }
    }
    return limit
}

/**
 * Formats value rounded to one decimal place, returning "NaN", "Infinity" or "-Infinity" for the
 * special values.
 */
fun formatOneDecimal(value: Float): String {
    if (value.isNaN()) {
        return "NaN"
    }
    if (value.isInfinite()) {
        if (value < 0.0F) {
            return "-Infinity"
        }
        return "Infinity"
    }
    // decimals is always 1, so factor is 10.
    val decimals = Math.max(1, 0)
    val factor = Math.pow(10.0, decimals.toDouble()).toFloat()
    val scaled = value * factor
    val truncated = scaled.toInt()
    // Rounding up needs scaled - truncated of at least 0.5, which only a positive value can reach.
    // 1.25 gives 12.5, truncated 12, rounded to 13 and returned as "1.3". -1.25 gives -12.5 with a
    // difference of -0.5 and stays "-1.2".
    val rounded = (if (scaled - truncated >= 0.5F) truncated + 1 else truncated) / factor
    if (decimals > 0) {
        return rounded.toString()
    }
    return rounded.toInt().toString()
}
