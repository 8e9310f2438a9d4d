// Compose foundation's default lazy grid item span (one cell) under the shrunk name the lowered grid contents read.
package F

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object h_2 {
    @JvmField
    val b: LazyGridItemSpanScope.(Int) -> GridItemSpan = { GridItemSpan(1) }
}
