// Compose foundation's lazy grid scope under the shrunk name the lowered grid contents take:
// `d.a(count, interval)` adds an interval of items, `m(scope, content)` one item.
package F

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import lambdas.asComposable

class i_2(@JvmField val scope: LazyGridScope) {
    /** The scope's intervals. */
    @JvmField
    val d = Intervals(scope)

    class Intervals(private val scope: LazyGridScope) {
        /** items(count, key, span, contentType, itemContent) of [interval]. */
        fun a(count: Int, interval: g_2) {
            val item: Function4<Any?, Any?, Composer, Int, Any?> = asComposable(interval.item)
            scope.items(count, interval.key, interval.span, interval.contentType) { index ->
                item.invoke(this, index, currentComposer, 0)
            }
        }
    }

    companion object {
        /** item(content) of the grid (no key, no span, no content type). */
        @JvmStatic
        fun m(scope: i_2, content: Any) {
            val item: Function3<Any?, Composer, Int, Any?> = asComposable(content)
            scope.scope.item { item.invoke(this, currentComposer, 0) }
        }
    }
}
