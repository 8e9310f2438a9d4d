/*
 * Builds one lazy row of exactly three slots from the first three strings, padding with null, and
 * emits them as list items whose content is an ImageItemContent carrying the layout value and the
 * callbacks.
 */
package app.ui.gallery

import composer.ComposableContent
import lazylist.ListScope
import lazylist.items

class ThreeItemRowContent(
    val slots: List<String>,
    val columns: Float,
    val content: Function0<Any?>,
    val selectedIndex: Int,
    val handler: Function1<Any?, Any?>,
    val inner: Function1<Any?, Any?>
) : Function1<Any?, Unit> {
    override fun invoke(row: Any?) {
        val scope = row as ListScope
        // Always three slots; missing entries stay null
        val list = ArrayList<String?>(3)
        // e.g. two slots give [a, b, null], and any entries past the third are dropped.
        for (position in 0..2) {
            list.add(slots.getOrNull(position))
        }
        val size = list.size
        val contentType = DetectionType(0, list)
        @Suppress("UNCHECKED_CAST") val itemContent = ImageItemContent(list, columns, content as Function0<Unit>, selectedIndex, handler as Function1<Int, Unit>, inner as Function1<Int, Unit>)
        scope.items(size, null, contentType, ComposableContent(2039820996, itemContent, true))
    }
}
