/*
 * Builds a modifier that attaches a click factory during composition. On each invoke it opens a
 * replace group and, in a nested group, reuses a remembered interaction source or creates a new
 * one. It then reads the current indication and passes it, with the stored handlers, to
 * ClickableFactory, and returns the composed result.
 */
package app.wellevex

import app.boost.coroutine.ComposeUiSetup
import app.boost.coroutine.CompositionLocals
import app.boost.coroutine.Indication
import interaction.MutableInteractionSource
import modifier.EmptyModifier
import modifier.Modifier
import modifier.ModifierComposition
import navigation.NavigationHandler
import platform.PointerInputs
import runtime.Composer
import runtime.ComposerConstants
import runtime.end
import app.state3.MutableStateHolder
import style.StylePolicy

class ComposedModifier(
    @JvmField val promptSource: NavigationHandler,
    @JvmField val boostPolicy: MutableStateHolder,
    @JvmField val stylePolicy: StylePolicy,
    @JvmField val onAction: Function0<Unit>,
    @JvmField val variant: Int,
) : Function3<Modifier, Composer, Int, Modifier> {

    override operator fun invoke(
        composed: Modifier,
        composer: Composer,
        flags: Int
    ): Modifier {
        // Each startReplaceGroup is closed by a matching end(false) in reverse order, because
        // unbalanced groups would leave the composer's group structure inconsistent.
        composer.startReplaceGroup(-1746378160)
        composer.startReplaceGroup(1849434622)
        val remembered = composer.rememberedValue()
        val interactionSource = (
            if (remembered === ComposerConstants.EMPTY) ComposeUiSetup.createInteractionSource(composer) else remembered
        ) as MutableInteractionSource
        composer.end(false)
        val indication = composer.consume(CompositionLocals.LOCAL_INDICATION) as Indication
        // Variant 0 keeps factory mode 0, every other variant uses mode 1
        val factory = ClickableFactory(
            interactionSource,
            indication,
            promptSource,
            boostPolicy,
            stylePolicy,
            onAction,
            if (variant == 0) 0 else 1
        )
        // The factory is passed to composed with an empty base modifier and no inspector info, so
        // the click behaviour is built only when this modifier is itself composed.
        val modifier = ModifierComposition.composed(EmptyModifier.INSTANCE, PointerInputs.NO_INSPECTOR_INFO, factory)
        composer.end(false)
        return modifier
    }
}
