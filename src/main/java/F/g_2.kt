// One interval of a lazy grid (Compose foundation's LazyGridInterval) under the shrunk name the lowered grid contents build.
package F

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class g_2(
    @JvmField val key: ((Int) -> Any)?,
    @JvmField val span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?,
    @JvmField val contentType: (Int) -> Any?,
    /** The item's composable lambda (scope, index, composer, changed). */
    @JvmField val item: Any,
)
