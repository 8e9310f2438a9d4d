package app.toggles

import androidx.compose.runtime.MutableState

/** Kind 25: raises [state] (a boost generation that hit the limit of generations at once shows its notice: app.camera.ActionRunner's last kind). */
class StateToggleAction(private val state: MutableState<Any?>, @Suppress("unused") private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        state.value = true
        return Unit
    }
}
