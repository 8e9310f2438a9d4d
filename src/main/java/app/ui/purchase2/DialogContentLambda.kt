/*
 * Stores the arguments of one of five composable calls in eight shared fields and replays that
 * call when invoked. Each constructor fixes mode and puts its parameters in whichever fields are
 * free, so one field holds different types per mode: modifier holds a Set in mode 4, a callback in
 * modes 1 and 2, and an m1_2 in mode 3. invoke switches on mode, casts each field back to the type
 * its constructor stored, and forwards them with the composer from p1. The calls go to InfoCard,
 * ListScreen, ToggleCard, SelectionScreen or an inline text field layout. Fields must be read
 * under the mode they were written in, or the casts throw ClassCastException.
 */
package app.ui.purchase2

import app.dispatch.w_2
import cards.CardComponents
import e5.u_2
import app.flow2.f0_2
import app.flow2.l0_2
import app.flow2.s0_2
import app.flow2.w0_2
import o3.p_2
import app.work2.m1_2
import screens.ScreenComponents
import selection.SelectionComponents
import toggles.ToggleComponents
import app.mescreen.pager.o_2

/**
 * The fields are Any? and are cast back to generic function types such as Function1<Any?, Any?>,
 * which the compiler can only check unchecked.
 */
@Suppress("UNCHECKED_CAST")
class DialogContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructor used: 0 info card, 1 list screen, 2 toggle card, 3 text field
     * layout, 4 selection screen.
     */
    @JvmField
    val mode: Int

    @JvmField
    val title: Any?

    @JvmField
    val enabled: Boolean

    @JvmField
    val modifier: Any?

    @JvmField
    val subtitle: Any?

    @JvmField
    val description: Any?

    @JvmField
    val onClick: Any?

    @JvmField
    val icon: Any?

    @JvmField
    val flags: Int

    /**
     * Mode 4 keeps the set in modifier, onSelect in subtitle, onToggle in description, onConfirm
     * in onClick and onDismiss in icon. invoke reaches it through its else branch.
     */
    constructor(
        text: String?,
        enabled: Boolean,
        selected: Set<*>?,
        onSelect: Function1<Any?, Any?>?,
        onToggle: Function1<Any?, Any?>?,
        onConfirm: Function0<Any?>?,
        onDismiss: Function0<Any?>?,
        flags: Int,
    ) {
        mode = 4
        title = text
        this.enabled = enabled
        modifier = selected
        subtitle = onSelect
        description = onToggle
        onClick = onConfirm
        icon = onDismiss
        this.flags = flags
    }

    /**
     * The final Int parameter is never stored. value goes into flags and reaches ListScreen as an
     * ordinary argument, not as the trailing flag word.
     */
    constructor(
        onFirst: Function0<Any?>?,
        onSecond: Function0<Any?>?,
        onThird: Function0<Any?>?,
        enabled: Boolean,
        value: Int,
        listState: o_2?,
        content: Function2<Any?, Any?, Any?>?,
        onItem: Function1<Any?, Any?>?,
        unused: Int,
    ) {
        mode = 1
        onClick = onFirst
        modifier = onSecond
        title = onThird
        this.enabled = enabled
        flags = value
        subtitle = listState
        description = content
        icon = onItem
    }

    /**
     * Mode 0 is the only constructor whose fields hold what their names say.
     */
    constructor(
        modifier: p_2?,
        title: String?,
        subtitle: String?,
        description: String?,
        icon: Int?,
        enabled: Boolean,
        onClick: Function0<Any?>?,
        flags: Int,
    ) {
        mode = 0
        this.modifier = modifier
        this.title = title
        this.subtitle = subtitle
        this.description = description
        this.icon = icon
        this.enabled = enabled
        this.onClick = onClick
        this.flags = flags
    }

    /**
     * Mode 3 parks the offset mapping in icon and the density in onClick.
     */
    constructor(
        selectionManager: m1_2?,
        fieldState: w0_2?,
        enabled: Boolean,
        onTextLayout: Function1<Any?, Any?>?,
        textStyle: u_2?,
        offsetMapping: e5.o_2?,
        density: l5.c_2?,
        flags: Int,
    ) {
        mode = 3
        modifier = selectionManager
        title = fieldState
        this.enabled = enabled
        subtitle = onTextLayout
        description = textStyle
        icon = offsetMapping
        onClick = density
        this.flags = flags
    }

    /**
     * Mode 2 keeps onCheckedChange in modifier.
     */
    constructor(
        enabled: Boolean,
        title: String?,
        subtitle: String?,
        description: String?,
        icon: Int?,
        onCheckedChange: Function1<Any?, Any?>?,
        onClick: Function0<Any?>?,
        flags: Int,
    ) {
        mode = 2
        this.enabled = enabled
        this.title = title
        this.subtitle = subtitle
        this.description = description
        this.icon = icon
        modifier = onCheckedChange
        this.onClick = onClick
        this.flags = flags
    }

    /**
     * p2 is read only in mode 3; every other branch uses just the composer from p1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val cardModifier = modifier as p_2?
                val cardTitle = title as String?
                val cardSubtitle = subtitle as String?
                val cardDescription = description as String?
                val cardIcon = icon as Int?
                val onCardClick = onClick as Function0<Any?>?
                val composer = p1 as w_2
                // Bit 0 is forced on before a3.l_2.M. For example, flags 6 becomes 7 and flags 7
                // stays 7.
                val updatedFlags = a3.l_2.M(flags or 1)
                CardComponents.InfoCard(
                    cardModifier, cardTitle, cardSubtitle, cardDescription, cardIcon, enabled, onCardClick,
                    composer, updatedFlags
                )
                return Unit
            }
            1 -> {
                val onFirst = onClick as Function0<Any?>?
                val onSecond = modifier as Function0<Any?>?
                val onThird = title as Function0<Any?>?
                val listState = subtitle as o_2?
                val content = description as Function2<Any?, Any?, Any?>?
                val onItem = icon as Function1<Any?, Any?>?
                val composer = p1 as w_2
                // flags already travels as the fifth argument, so the trailing argument is M(1)
                // whatever flags holds.
                val updatedFlags = a3.l_2.M(1)
                ScreenComponents.ListScreen(
                    onFirst, onSecond, onThird, enabled, flags, listState, content, onItem, composer,
                    updatedFlags
                )
                return Unit
            }
            2 -> {
                val cardTitle = title as String?
                val cardSubtitle = subtitle as String?
                val cardDescription = description as String?
                val cardIcon = icon as Int?
                val onCheckedChange = modifier as Function1<Any?, Any?>?
                val onCardClick = onClick as Function0<Any?>?
                val composer = p1 as w_2
                val updatedFlags = a3.l_2.M(flags or 1)
                ToggleComponents.ToggleCard(
                    enabled, cardTitle, cardSubtitle, cardDescription, cardIcon, onCheckedChange, onCardClick,
                    composer, updatedFlags
                )
                return Unit
            }
            // Text field layout node and its selection handles.
            3 -> {
                val selectionManager = modifier as m1_2?
                val fieldState = title as w0_2
                val onTextLayout = subtitle as Function1<Any?, Any?>?
                val textStyle = description as u_2?
                val offsetMapping = icon as e5.o_2?
                val density = onClick as l5.c_2?
                val composer = p1 as w_2
                val changed = p2 as Int
                var showHandles = true
                // composer.P gets bit 0 of changed and whether the low two bits differ from 2. For
                // example, changed 2 gives P(0, false) and changed 3 gives P(1, true). When P
                // returns false, only composer.S() runs.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // flags reach f0_2 unchanged here, unlike the or-with-1 of the other modes.
                    val measurePolicy = f0_2(fieldState, onTextLayout, textStyle, offsetMapping, density, flags)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materialized = o3.a_2.c(composer, o3.m_2.a)
                    val nodeFactory = o4.g_2.b
                    // Runs c0, then composer.k with the node factory when composer.S is true,
                    // otherwise m0. Five a3.l_2 writes follow, then p(true). The same order recurs
                    // in the other layouts of this package.
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    a3.l_2.I(composer, measurePolicy, o4.g_2.e)
                    a3.l_2.I(composer, localMap, o4.g_2.d)
                    a3.l_2.y(composer, keyHash, o4.g_2.f)
                    a3.l_2.D(composer, o4.g_2.g)
                    a3.l_2.I(composer, materialized, o4.g_2.c)
                    composer.p(true)
                    val handleState = fieldState.a()
                    val noHandle = l0_2.None
                    val isEnabled = enabled
                    // Handles need a handle state other than None, a non-null fieldState.c(),
                    // coordinates.l() true and enabled; any failed check sets showHandles false.
                    // For example, Cursor with coordinates present but enabled false gives false.
                    if (handleState != noHandle && fieldState.c() != null) {
                        val coordinates = fieldState.c()!!
                        if (!coordinates.l() || !isEnabled) {
                            showHandles = false
                        }
                    } else {
                        showHandles = false
                    }
                    // s0_2.k runs on every drawing pass, with showHandles deciding its flag.
                    s0_2.k(selectionManager, showHandles, composer, 0)
                    // s0_2.l runs only for Cursor while enabled. Each branch opens a different Y
                    // key, and both fall through to the single p(false) below.
                    if (fieldState.a() == l0_2.Cursor && isEnabled) {
                        composer.Y(-714666198)
                        s0_2.l(selectionManager, composer, 0)
                    } else {
                        composer.Y(-747377894)
                    }
                    composer.p(false)
                } else {
                    composer.S()
                }
                return Unit
            }
            else -> {
                // Mode 4 lands here, as would any mode other than 0 to 3.
                val text = title as String?
                val selected = modifier as Set<*>?
                val onSelect = subtitle as Function1<Any?, Any?>?
                val onToggle = description as Function1<Any?, Any?>?
                val onConfirm = onClick as Function0<Any?>?
                val onDismiss = icon as Function0<Any?>?
                val composer = p1 as w_2
                val updatedFlags = a3.l_2.M(flags or 1)
                SelectionComponents.SelectionScreen(
                    text, enabled, selected, onSelect, onToggle, onConfirm, onDismiss, composer, updatedFlags
                )
                return Unit
            }
        }
    }
}
