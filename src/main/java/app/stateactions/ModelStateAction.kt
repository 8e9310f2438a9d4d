package app.stateactions

import androidx.compose.runtime.MutableState

/** Clears a pending choice held in [state] (kind 6: the image preview's style confirmation is dismissed). */
class ModelStateAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 6) (state as MutableState<Any?>).value = null
    }
}
