// Compose foundation's LazyListState under the shrunk name the lowered lists use.
package E

typealias D_2 = androidx.compose.foundation.lazy.LazyListState
