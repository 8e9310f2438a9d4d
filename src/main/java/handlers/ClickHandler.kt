package handlers

import androidx.compose.runtime.MutableLongState

/**
 * A throttled click: at most one in a 400 ms window ([lastClick] holds the time of the last one),
 * as the app's other throttled clicks. [kind] 1 hands [key] (the picked photo) to [action]; [label] is the tile's label.
 */
class ClickHandler(
    val lastClick: MutableLongState,
    val key: Any?,
    val action: Function1<*, *>,
    val label: String,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        if (now - lastClick.longValue <= 400) return
        lastClick.longValue = now
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (action as (Any?) -> Any?).invoke(key)
            }
            else -> throw IllegalStateException("ClickHandler kind $kind")
        }
    }
}
