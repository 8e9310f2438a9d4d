package runtime

import androidx.compose.runtime.mutableIntStateOf

/** An Int state of the composition (mutableIntStateOf) under the merged nav renderer's name. */
class MutableIntValue(initial: Int) {
    private val state = mutableIntStateOf(initial)

    fun currentInt(): Int = state.intValue

    fun setInt(value: Int) {
        state.intValue = value
    }
}
