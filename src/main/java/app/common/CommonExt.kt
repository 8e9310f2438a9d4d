package app.common

import androidx.compose.ui.geometry.Offset
import app.navigation4.NavDestinationSender
import kotlin.math.roundToInt

/** The small helpers SwitchedFunction calls by name. */
object CommonExt {
    /** Queues [route] on [channel] with no options. */
    @JvmStatic
    fun navigate(channel: NavDestinationSender, route: String) = channel.navigate(route)

    /** [offset] rounded to whole pixels, packed as an integer offset (x in the high 32 bits, y in the low). */
    @JvmStatic
    fun roundToPacked(offset: Offset): Long =
        (offset.x.roundToInt().toLong() shl 32) or (offset.y.roundToInt().toLong() and 0xffffffffL)
}
