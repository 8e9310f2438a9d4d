package derived

import androidx.compose.runtime.State

/** Whether [state] holds a value ([kind] 2: the paywall's second plan, the trial, is offered). */
class StateCheck(private val state: State<Any?>, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = state.value != null
}
