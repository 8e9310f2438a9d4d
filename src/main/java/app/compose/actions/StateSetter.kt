package app.compose.actions

import androidx.compose.runtime.MutableState

/** Sets [state] to the value it is called with ([kind]: its place on the paywall). */
class StateSetter(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
