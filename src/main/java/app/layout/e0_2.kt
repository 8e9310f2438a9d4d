// Compose foundation's PagerState under the shrunk name the lowered code uses, and its scroll position (internal
// to foundation) as the lowered page content reads it: [PagerPosition.d] is the current page.
package app.layout

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

typealias e0_2 = PagerState

/** PagerState.scrollPosition */
val PagerState.d: PagerPosition get() = PagerPosition(this)

class PagerPosition(private val state: PagerState) {
    /** The current page (read in the snapshot, so a reader recomposes when the page changes). */
    val d: MutableIntState get() = mutableIntStateOf(state.currentPage)
}

/** IntState.intValue */
fun IntState.h(): Int = intValue
