package sharedlambdas

import androidx.compose.runtime.MutableState

/**
 * Sets a screen state of the merged nav renderer, by [kind]: 14 and 8 show (the paywall's plan
 * sheet, the avatar gallery's leave dialog), 15, 9, 22 and 24 hide (the plan sheet, the leave
 * dialog, the avatar setup's photo-source dialog, the batch gallery's limit dialog), 25 runs the pending save, then
 * clears it, and 26 clears the pending preset.
 */
class StateLambda(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // The pending save (BackgroundTask kind 21, ActionRunner kind 5) runs once the saver, its gate, may write.
        if (kind == 25) (state.value as? Function0<*>)?.invoke()
        state.value = when (kind) {
            14, 8 -> true
            25, 26 -> null
            else -> false
        }
    }
}
