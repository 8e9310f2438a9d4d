// Compose foundation's pager state under the shrunk name the lowered code calls.
package c2

typealias c_2 = androidx.compose.foundation.pager.PagerState
