// kotlinx.coroutines' Channel factory under the shrunk name the view models call.
package app.common

import kotlinx.coroutines.channels.Channel

object o_2 {
    /**
     * Channel(capacity) as the lowered code calls it: c(capacity, mask, onUndeliveredElement), where the mask
     * marks the arguments left at their defaults (the overflow policy and the undelivered-element handler).
     */
    @JvmStatic
    fun c(capacity: Int, mask: Int, onUndeliveredElement: ((Any?) -> Unit)?): Channel<Any?> =
        Channel(capacity, onUndeliveredElement = onUndeliveredElement)
}
