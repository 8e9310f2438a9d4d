// The lazy layout's key index map over the nearest range under the shrunk name of ToolActionTask's last kind.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b2

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap

/** NearestRangeKeyIndexMap(range, interval content). */
internal fun p1_2(range: IntRange, content: Any): NearestRangeKeyIndexMap =
    NearestRangeKeyIndexMap(range, content as LazyLayoutIntervalContent<*>)
