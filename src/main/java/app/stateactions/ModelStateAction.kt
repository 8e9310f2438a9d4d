package app.stateactions

import androidx.compose.runtime.MutableState

/**
 * Clears a pending choice held in [state]: kind 6, the image preview's style confirmation is dismissed; 27 and 28, the
 * avatar result's close question and save upsell are dismissed.
 */
class ModelStateAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            6 -> (state as MutableState<Any?>).value = null
            27, 28 -> (state as MutableState<Any?>).value = false
        }
    }
}
