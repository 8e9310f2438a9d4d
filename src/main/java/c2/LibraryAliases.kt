// The names under which the decompiled tree uses these library classes, joined to the real ones.
package c2

import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerSnapDistance

typealias e0_2 = androidx.compose.foundation.pager.PagerState

typealias j_2 = PageSize

/** PagerSnapDistance.atMost(1), the default snap distance. */
fun z_2(): PagerSnapDistance = PagerSnapDistance.atMost(1)
