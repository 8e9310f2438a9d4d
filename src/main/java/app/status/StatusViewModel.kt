package app.status

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The status of one piece of [work]: the button starts it (LOADING), it ends DONE, or back at IDLE when
 * it fails; a close while it runs stops it.
 */
class StatusViewModel(private val work: suspend () -> Unit) : ViewModel() {
    private val current = MutableStateFlow(StatusState.IDLE)
    val state: StateFlow<StatusState> = current
    private var job: Job? = null

    fun onAction(action: StatusAction) {
        when (action) {
            StatusAction.Button -> if (current.value == StatusState.IDLE) {
                current.value = StatusState.LOADING
                job = viewModelScope.launch {
                    current.value = if (runCatching { work() }.isSuccess) StatusState.DONE else StatusState.IDLE
                }
            }
            StatusAction.Close -> {
                job?.cancel()
                current.value = StatusState.IDLE
            }
        }
    }
}
