package app.dispatch9

import androidx.compose.runtime.State

/**
 * A position and what it resolves to: SwitchFunction0 kind 0 hands the packed [position] to
 * [resolver] while it is set (neither the unspecified value nor a NaN half), else gives null.
 */
class CacheStore(val position: State<Any?>, val resolver: Resolver) {
    fun interface Resolver {
        fun resolve(packed: Long): Any?
    }
}
