// The derived value of a collected state: its current value.
package statemap

import androidx.compose.runtime.State

class StateSelector(private val state: State<*>, private val variant: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
