// The restart block of CommonUtils.TabItem (one tab of its FlowRow): recomposes it with the same arguments.
package cx

import androidx.compose.runtime.Composer

class c_2(
    private val modifier: o3.p_2?, private val labelRes: Int, private val iconRes: Int, private val onClick: () -> Unit,
    private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        app.ui.helpers2.CommonUtils.TabItem(modifier, labelRes, iconRes, onClick, composer, a3.l_2.M(changed or 1))
}
