package L

import androidx.compose.runtime.MutableIntState

/**
 * The holder of the interaction flags (focus 1, hover 2, press 4) that DispatchingCollector kind 1
 * sets through b.g(flags): [b] the flags' state.
 */
class Z_2(@JvmField val b: Flags) {
    /** The flags' state; g sets it. */
    class Flags(private val state: MutableIntState) {
        fun g(flags: Int) {
            state.intValue = flags
        }
    }
}
