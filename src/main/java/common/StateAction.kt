package common

import androidx.compose.runtime.MutableState

/** A remembered action on a state ([kind] 21: a slider drag ends, its dragging flag goes false). */
class StateAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            21 -> state.value = false
            else -> throw IllegalStateException("StateAction kind $kind")
        }
    }
}
