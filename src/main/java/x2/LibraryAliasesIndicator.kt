package x2

/**
 * A text field's indicator line node under the shrunk name that app.coroutines.DispatchingCollector (kind 17, a copy
 * of Material 3's own focus tracker of that node) casts to: whether it is focused, and a redraw of its line. The
 * library keeps its own node's state private, so this is the holder; nothing in the app builds that kind.
 */
class u_2(private val redraw: () -> Unit) {
    var focused: Boolean = false

    fun invalidateIndicator() = redraw()
}
