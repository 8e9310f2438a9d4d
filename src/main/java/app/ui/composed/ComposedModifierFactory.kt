/*
 * Builds a clickable Modifier2 for the given interactionSource, picking one of nine near-identical
 * recipes by the integer variant. Each recipe looks up a MutableLongState in the parent composer
 * under a fixed pair of keys. When that lookup yields the ComposerEmpty.EMPTY sentinel, it creates
 * a new state holding 0L. It then hands the state, together with callback, to a click-handler
 * object. Only the handler class, the argument order and the trailing integer change between
 * branches, and each branch closes a composer group with end(false) twice: once after the lookup
 * and once after the modifier is built.
 */
package app.ui.composed

import app.dispatch.ComposerEmpty
import app.dispatch.Composer2
import app.dispatch.MutableLongState
import app.purchase.ThrottledAction
import app.input.ClickCallback
import app.boost.coroutine.BoxComposables
import app.boost.coroutine.ComposeUiSetup
import app.ui.CallbackLambda
import app.modifier.Modifier2
import app.interaction.InteractionSource
import app.state.AnimatableValue

/**
 * Implements Function3, so an instance can be passed wherever a (Modifier2, Composer2, Int) ->
 * Modifier2 function is expected; the three constructor values are fixed for the instance and read
 * on every invoke call.
 */
class ComposedModifierFactory(
    val interactionSource: InteractionSource,
    val callback: () -> Unit,
    val variant: Int,
) : Function3<Modifier2, Composer2, Int, Modifier2> {
    /**
     * Returns the incoming modifier with click handling applied. Every branch asks for the
     * remembered value with the same two keys, so the lookup itself does not depend on variant.
     */
    override fun invoke(
        modifier: Modifier2,
        parentComposer: Composer2,
        changed: Int,
    ): Modifier2 {
        // Variants 0 to 7 each have their own branch, and any other value, including negatives,
        // falls to else. For example, variant 4 builds ThrottledAction with 6, and variant 9
        // reaches else and builds ThrottledAction with 19.
        when (variant) {
            0 -> {
                // Reuse the remembered long state, creating it on first composition
                val remembered = ComposeUiSetup.rememberedValue(-1086590277, 1849434622, parentComposer)
                // The EMPTY sentinel means nothing is stored yet, so a fresh state starting at 0L
                // is created; otherwise the stored object is reused as is. The cast requires
                // whatever is stored under these keys to be a MutableLongState and throws
                // ClassCastException otherwise.
                val lastClickMs = (if (remembered === ComposerEmpty.EMPTY) AnimatableValue.createLongState(0L, parentComposer) else remembered) as MutableLongState
                // Each branch makes exactly two end(false) calls at the same points. Keeping that
                // count and order alike across branches keeps the composer's group nesting the
                // same whichever variant runs.
                parentComposer.end(false)
                // No indication, label or role is supplied, and the click is always enabled, with
                // interactions reported to the given interactionSource. onClick gets a wrapper
                // that holds both callback and the long state, so that wrapper, not this class,
                // decides what happens to them on each click.
                val result = BoxComposables.clickable(
                    modifier = modifier,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = CallbackLambda(callback, lastClickMs, 10),
                )
                // This is the second group close, after the modifier exists. Returning before it
                // would leave this branch with one fewer end call than the other branches.
                parentComposer.end(false)
                return result
            }

            // Same as variant 0, except that CallbackLambda receives 22 instead of 10 as its last
            // argument.
            1 -> {
                val remembered = ComposeUiSetup.rememberedValue(-1086590277, 1849434622, parentComposer)
                val lastClickMs = (if (remembered === ComposerEmpty.EMPTY) AnimatableValue.createLongState(0L, parentComposer) else remembered) as MutableLongState
                parentComposer.end(false)
                val result = BoxComposables.clickable(
                    modifier = modifier,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = CallbackLambda(callback, lastClickMs, 22),
                )
                parentComposer.end(false)
                return result
            }

            // ClickCallback takes the state first and the callback second, plus 8. Variant 3 uses
            // the opposite argument order with 21, so ClickCallback must accept both orders.
            2 -> {
                val remembered = ComposeUiSetup.rememberedValue(-1086590277, 1849434622, parentComposer)
                val lastClickMs = (if (remembered === ComposerEmpty.EMPTY) AnimatableValue.createLongState(0L, parentComposer) else remembered) as MutableLongState
                parentComposer.end(false)
                val result = BoxComposables.clickable(
                    modifier = modifier,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = ClickCallback(lastClickMs, callback, 8),
                )
                parentComposer.end(false)
                return result
            }

            3 -> {
                val remembered = ComposeUiSetup.rememberedValue(-1086590277, 1849434622, parentComposer)
                val lastClickMs = (if (remembered === ComposerEmpty.EMPTY) AnimatableValue.createLongState(0L, parentComposer) else remembered) as MutableLongState
                parentComposer.end(false)
                val result = BoxComposables.clickable(
                    modifier = modifier,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = ClickCallback(callback, lastClickMs, 21),
                )
                parentComposer.end(false)
                return result
            }

            // Variants 4, 5 and 6 and the else branch all pass the state, then the callback, to
            // ThrottledAction. They differ only in the last integer: 6, 10, 11 and 19
            // respectively.
            4 -> {
                val remembered = ComposeUiSetup.rememberedValue(-1086590277, 1849434622, parentComposer)
                val lastClickMs = (if (remembered === ComposerEmpty.EMPTY) AnimatableValue.createLongState(0L, parentComposer) else remembered) as MutableLongState
                parentComposer.end(false)
                val result = BoxComposables.clickable(
                    modifier = modifier,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = ThrottledAction(lastClickMs, callback, 6),
                )
                parentComposer.end(false)
                return result
            }

            5 -> {
                val remembered = ComposeUiSetup.rememberedValue(-1086590277, 1849434622, parentComposer)
                val lastClickMs = (if (remembered === ComposerEmpty.EMPTY) AnimatableValue.createLongState(0L, parentComposer) else remembered) as MutableLongState
                parentComposer.end(false)
                val result = BoxComposables.clickable(
                    modifier = modifier,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = ThrottledAction(lastClickMs, callback, 10),
                )
                parentComposer.end(false)
                return result
            }

            6 -> {
                val remembered = ComposeUiSetup.rememberedValue(-1086590277, 1849434622, parentComposer)
                val lastClickMs = (if (remembered === ComposerEmpty.EMPTY) AnimatableValue.createLongState(0L, parentComposer) else remembered) as MutableLongState
                parentComposer.end(false)
                val result = BoxComposables.clickable(
                    modifier = modifier,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = ThrottledAction(lastClickMs, callback, 11),
                )
                parentComposer.end(false)
                return result
            }

            // Here ThrottledAction receives the callback before the state, with 18. Any change to
            // ThrottledAction's constructors has to keep both argument orders compiling.
            7 -> {
                val remembered = ComposeUiSetup.rememberedValue(-1086590277, 1849434622, parentComposer)
                val lastClickMs = (if (remembered === ComposerEmpty.EMPTY) AnimatableValue.createLongState(0L, parentComposer) else remembered) as MutableLongState
                parentComposer.end(false)
                val result = BoxComposables.clickable(
                    modifier = modifier,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = ThrottledAction(callback, lastClickMs, 18),
                )
                parentComposer.end(false)
                return result
            }

            else -> {
                // Reached for any variant outside 0..7. It keeps the same keyed lookup and the
                // same two end(false) calls as the numbered branches, so the composer sees the
                // same group structure.
                val remembered = ComposeUiSetup.rememberedValue(-1086590277, 1849434622, parentComposer)
                val lastClickMs = (if (remembered === ComposerEmpty.EMPTY) AnimatableValue.createLongState(0L, parentComposer) else remembered) as MutableLongState
                parentComposer.end(false)
                val result = BoxComposables.clickable(
                    modifier = modifier,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                    onClick = ThrottledAction(lastClickMs, callback, 19),
                )
                parentComposer.end(false)
                return result
            }
        }
    }
}
