package app.overlayfactories

import androidx.compose.runtime.mutableStateOf
import app.dispatch.MediaRouteState

/**
 * The image preview's saveable states by [kind]: 5, whether the saving overlay shows (hidden at first); 6, the place
 * in the pack's list that waits for a saved image (-1: none waits).
 */
class OverlayStateFactory<T>(private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        5 -> mutableStateOf(false)
        else -> MediaRouteState(-1)
    } as T
}
