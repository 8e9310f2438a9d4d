package app.photo.coroutines

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** A state flow under the name the Java holders use; updateState(expected, value) sets the value. */
class MutableStateHolder<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    fun updateState(@Suppress("UNUSED_PARAMETER") expected: Any?, value: T) {
        this.value = value
    }
}

/** A read-only view of a [MutableStateHolder]. */
class ReadOnlyStateHolder<T>(source: StateFlow<T>) : StateFlow<T> by source

/** An event stream without replay, read-only. */
class EventFlow<T>(source: SharedFlow<T>) : SharedFlow<T> by source

object StateFlows {
    @JvmStatic
    fun <T> create(value: T): MutableStateHolder<T> = MutableStateHolder(value)
}
