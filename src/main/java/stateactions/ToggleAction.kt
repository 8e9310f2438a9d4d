package stateactions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** The avatar setup's add-photo tile ([kind] 3): the photo-source dialog (photo library or camera) opens. */
class ToggleAction(private val styles: State<Any?>, private val dialogVisible: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = true
    }
}
