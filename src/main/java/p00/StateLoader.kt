package p00

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/**
 * A view model whose [state] takes the value that [source] loads (the view-model factories list it as p00.a). The
 * load runs in SuspendLambdaCase kind 11, which writes the value to [state] once the load is done.
 */
class StateLoader(val source: Source) : ViewModel() {
    val state = MutableStateFlow<Any?>(null)

    /** What the value is loaded from; load is called in its lowered form, with the caller's continuation. */
    fun interface Source {
        /** The loaded value, or COROUTINE_SUSPENDED while the load suspends. */
        fun load(continuation: Continuation<Any?>): Any?
    }
}
