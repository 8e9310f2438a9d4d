package stateactions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** The avatar setup's leave ([kind] 3): with photos picked, the dialog asks first. */
class ToggleAction(private val styles: State<Any?>, private val dialogVisible: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if ((styles.value as List<*>).isNotEmpty()) dialogVisible.value = true
    }
}
