// The restart block of CommonUtils.ScrollableColumnLayout (the horizontal pager): recomposes it with the same arguments.
package c2

import androidx.compose.runtime.Composer

class e_2(
    private val state: Any?, private val modifier: Any?, private val contentPadding: Any?, private val pageSize: Any?,
    private val beyondViewportCount: Int, private val itemSpacing: Float, private val alignment: Any?,
    private val flingBehavior: Any?, private val userScrollEnabled: Boolean, private val nestedScrollConnection: Any?,
    private val snapPosition: Any?, private val overscrollEffect: Any?, private val content: Any?, private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = app.ui.helpers2.CommonUtils.ScrollableColumnLayout(
        itemSpacing, beyondViewportCount, a3.l_2.M(changed or 1), defaults, composer, pageSize as j_2?,
        state as app.layout.e0_2, nestedScrollConnection as h4.a_2?, content as i3.r_2, alignment as o3.g_2?,
        modifier as o3.p_2?, overscrollEffect as r1.i_2?, flingBehavior as u1.i_2?, snapPosition as u1.o_2?,
        contentPadding as x1.f1_2?, userScrollEnabled,
    )
}
