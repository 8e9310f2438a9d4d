/*
 * Produces one of three composed modifiers from captured values, chosen by kind, which each
 * secondary constructor fixes. Kind 0 remembers a press state and returns a clickable bound to a
 * ClickStateAction with code 0. Kind 1 remembers an interaction source, reads the current
 * indication and wraps a GestureFactory in a composed modifier. Kind 2 remembers a press state and
 * an interaction source and builds a clickable whose PressAction carries the enabled flag, the
 * one-argument callback and the entry. Each branch closes the composer groups it opens before
 * returning.
 */
package app.colorize

import app.dispatch.ComposerEmpty
import app.dispatch.GroupComposer
import app.dispatch.LongValueState
import app.dispatch.ValueState
import app.entry.EntryModel
import app.foundation.Clickables
import app.foundation.IndicationEffect
import app.foundation.IndicationLocals
import app.foundation.RememberGroups
import app.gesture.GestureFactory
import app.groups.GroupSteps
import app.inspect.InspectorDefaults
import app.interaction.InteractionTracker
import app.items.ItemTarget
import app.press.PressAction
import app.selection.SelectionSpec
import app.state.LongStates
import app.ui.ComposedModifiers
import app.ui.ModifierRoot
import app.ui.UiModifier

/**
 * Composed-modifier factory; [kind] selects which clickable or gesture
 * modifier is built from the captured values.
 */
class ModifierLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val enabled: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * This overload is for kind 2 and takes the no-argument callback, the enabled flag, the
     * one-argument callback and the entry; only parameter types and order tell the three overloads
     * apart.
     */
    constructor(
        target: Function0<*>?,
        enabled: Boolean,
        secondary: Function1<*, *>?,
        tertiary: EntryModel?,
    ) : this(kind = 2, target = target, secondary = secondary, tertiary = tertiary, enabled = enabled)

    /**
     * This overload is for kind 0; PaddedScaffoldContent uses it, passing a source and indication
     * it has already resolved.
     */
    constructor(
        target: InteractionTracker?,
        secondary: IndicationEffect?,
        enabled: Boolean,
        tertiary: ItemTarget?,
    ) : this(kind = 0, target = target, secondary = secondary, tertiary = tertiary, enabled = enabled)

    /**
     * This overload is for kind 1 and takes the enabled flag first.
     */
    constructor(
        enabled: Boolean,
        target: SelectionSpec?,
        secondary: ValueState?,
        tertiary: ValueState?,
    ) : this(kind = 1, target = target, secondary = secondary, tertiary = tertiary, enabled = enabled)

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        return when (kind) {
            0 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as GroupComposer
                (p3 as Number).toInt()
                val remembered = RememberGroups.startAndRemembered(-1086590277, 1849434622, composer)
                // The long state is reused from the slot and is created at 0 only while the slot
                // still reads ComposerEmpty.EMPTY.
                val pressState = (if (remembered === ComposerEmpty.EMPTY) LongStates.rememberLong(0L, composer) else remembered) as LongValueState?
                composer.end(false)
                val source = target as InteractionTracker?
                val indication = secondary as IndicationEffect?
                val itemTarget = tertiary as ItemTarget?
                val onClick = ClickStateAction(pressState, itemTarget, 0)
                val result = Clickables.clickable(modifier, source, indication, enabled, null, null, onClick)
                composer.end(false)
                result
            }

            1 -> {
                p1 as UiModifier
                val composer = p2 as GroupComposer
                (p3 as Number).toInt()
                // Two replace groups open here. The inner one holds the remembered interaction
                // source and is closed by the next end; the outer one is closed by the end just
                // before the result is returned.
                composer.startReplaceGroup(-1746378160)
                composer.startReplaceGroup(1849434622)
                val remembered = composer.rememberedValue()
                val source = (if (remembered === ComposerEmpty.EMPTY) RememberGroups.rememberInteractionSource(composer) else remembered) as InteractionTracker?
                composer.end(false)
                val indication = composer.consume(IndicationLocals.current) as IndicationEffect?
                val selection = target as SelectionSpec?
                val first = secondary as ValueState?
                val second = tertiary as ValueState?
                val factory = GestureFactory(source, indication, enabled, selection, first, second, 0)
                val inspectorInfo = InspectorDefaults.NONE
                // The gesture modifier is built on ModifierRoot.INSTANCE, so the incoming modifier
                // p1 does not become part of the result.
                val result = ComposedModifiers.composed(ModifierRoot.INSTANCE, inspectorInfo, factory)
                composer.end(false)
                result
            }

            else -> {
                val modifier = p1 as UiModifier
                val composer = p2 as GroupComposer
                (p3 as Number).toInt()
                val remembered = RememberGroups.startAndRemembered(-249207297, 1849434622, composer)
                val empty = ComposerEmpty.EMPTY
                val pressState = (if (remembered === empty) LongStates.rememberLong(0L, composer) else remembered) as LongValueState?
                val rememberedSource = GroupSteps.endThenRemembered(1849434622, composer, false)
                val source = (if (rememberedSource === empty) RememberGroups.rememberInteractionSource(composer) else rememberedSource) as InteractionTracker?
                composer.end(false)
                val indication = composer.consume(IndicationLocals.current) as IndicationEffect?
                val onClick = target as Function0<*>?
                val onChange = secondary as Function1<*, *>?
                val entry = tertiary as EntryModel?
                val result = Clickables.clickableWithDefaults(modifier, source, indication, onClick, PressAction(pressState, enabled, onChange, entry), 416)
                composer.end(false)
                result
            }
        }
    }
}
