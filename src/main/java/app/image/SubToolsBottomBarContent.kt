/*
 * Emits one SubToolItem for each ToolItem in the list held by first. Each item takes its checked
 * and disabled flags from the state map in second, and its action wraps fourth with a ToolIntent
 * for that item.
 */
package app.image

import a3.*
import app.state3.ResultBox
import app.subtools.SubToolItem
import app.tool.intent.ToolIntent
import app.tool.intent.ToolItem
import app.tool.intent.ToolItemState
import app.util4.ComposeUtils
import x1.n1_2

class SubToolsBottomBarContent(val first: ResultBox, val second: ResultBox, val third: Boolean, val fourth: (ToolIntent) -> Unit, val sixth: Boolean) : Function3<Any?, Any?, Any?, Any?> {
    public override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val rowScope = p0 as n1_2
        val composer = p1 as w_2
        val changed = (p2 as Number).toInt()
        // If the masked change bits equal 16 and composer.B() returns true, S() is called and
        // nothing is emitted.
        if ((changed and 0x11) == 16) {
            if (composer.B()) {
                composer.S()
                return Unit
            }
        }
        for (item in this.first.value as List<ToolItem>) {
            val state = (this.second.value as Map<*, *>)[item]
            // An item missing from the map gets a null state, so it is neither checked nor
            // disabled.
            val checked = state == ToolItemState.CHECKED
            val disabled = state == ToolItemState.DISABLED
            val showArrow = item.hasOptions && !this.third
            val labelRes = item.labelRes
            val iconRes = item.iconRes
            val intent = ToolIntent(item)
            val action = ComposeUtils.wrapAction(this.fourth, intent)
            SubToolItem(null, checked, disabled, showArrow, labelRes, iconRes, this.sixth, action, composer, 0)
        }
        return Unit
    }
}
