/*
 * Emits a ToolbarAction for a label resource and text, with a click action that is kept across
 * calls through the composer and rebuilt only when needed.
 */
package app.image

import app.dispatch.q_2
import app.dispatch.w_2
import app.actions.ActionLambda
import app.toolbar.ToolbarAction

// [fourth] selects which click action is remembered.
class ToolbarItemContent(val first: Int?, val second: String?, val third: () -> Unit, val fourth: Int) : Function3<Any?, Any?, Any?, Any?> {
    public override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val itemScope = p0 as z1.a_2
        val composer = p1 as w_2
        val changed = (p2 as Number).toInt()
        if ((changed and 0x11) == 16) {
            if (composer.B()) {
                composer.S()
                return Unit
            }
        }
        // Both values must be non-null; LazyRowContent builds this content only when they are.
        val labelRes = this.first!!
        val label = this.second!!
        composer.Y(5004770)
        val onClick = this.third
        val clickChanged = composer.f(onClick)
        var remembered: Any? = composer.M()
        // The stored value is replaced when composer.f reports onClick as changed or when M()
        // returns q_2.a. A fourth value of 0 wraps onClick in ActionLambda kind 10, and any other
        // value uses kind 11.
        if (clickChanged || remembered == q_2.a) {
            when (this.fourth) {
                0 -> {
                    remembered = ActionLambda(10, onClick)
                }

                else -> {
                    remembered = ActionLambda(11, onClick)
                }
            }
            composer.j0(remembered)
        }
        composer.p(false)
        ToolbarAction(null, labelRes, label, remembered as () -> Unit, composer, 0)
        return Unit
    }
}
