package l20

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A dialog's view model (the view-model factories list it as l20.c): [events] tells whether the dialog shows;
 * SuspendLambdaCase kind 15 copies each value into the dialog's visibility state.
 */
class DialogViewModel : ViewModel() {
    private val _events = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val events: SharedFlow<Boolean> = _events.asSharedFlow()
}
