package runtime

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf

/** The remembered clock of a throttled click: the time of its last accepted run, in ms (a long snapshot state). */
class ClockSource(initial: Long) : MutableLongState by mutableLongStateOf(initial) {
    var millis: Long
        get() = longValue
        set(value) {
            longValue = value
        }
}
