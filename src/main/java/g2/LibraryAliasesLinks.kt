package g2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * A text link's hover, focus and press state under the shrunk name that app.coroutines.DispatchingCollector (kind 3,
 * a copy of Compose foundation's collector of a link's interactions) casts to: the flags the collector writes
 * (2 hovered, 1 focused, 4 pressed). The library keeps its own holder's state private, so this is the holder.
 */
class x0_2 {
    val interactionState: MutableIntState = mutableIntStateOf(0)
}
