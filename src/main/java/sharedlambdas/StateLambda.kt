package sharedlambdas

import androidx.compose.runtime.MutableState

/**
 * Sets a screen state of the merged nav renderer, by [kind]: 14 and 8 show (the paywall's plan
 * sheet, the avatar gallery's leave dialog), 15, 9, 22 and 24 hide (the plan sheet, the leave
 * dialog, the avatar setup's photo-source dialog, the batch gallery's limit dialog), 25 and 26 clear (the pending save, the pending preset);
 * 25 is the batch gallery saver's onSaved: a pending save that is an action (app/camera/ActionRunner kind 5 puts one there
 * before its saver asks for the permission) runs first.
 */
class StateLambda(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 25) (state.value as? Function0<*>)?.invoke()
        state.value = when (kind) {
            14, 8 -> true
            25, 26 -> null
            else -> false
        }
    }
}
