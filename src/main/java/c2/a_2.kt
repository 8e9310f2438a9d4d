// The pager's default nested scroll connection (internal in compose foundation) under the shrunk name
// CommonUtils.ScrollableColumnLayout remembers: a fling left over after the pages settled is consumed along the
// pager's axis, so it does not reach the parent.
package c2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity

class a_2(private val state: PagerState) : NestedScrollConnection {
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity = available.copy(y = 0f)
}
