// An R8-merged one-argument lambda: [kind] 1 is a constraint block of the AI generation screen (the footer
// (generate button and credits) 24 below the barrier under the image row, across the parent's width); kind 5 is a
// text field's onValueChange that writes the text into its state (the dev settings' URL field).
package a3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class f_2(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        if (kind == 5) {
            (target as MutableState<Any?>).value = arg
            return
        }
        val scope = arg as ConstrainScope
        scope.top.linkTo(target as ConstraintLayoutBaseScope.HorizontalAnchor, 24.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.fillToConstraints
    }
}
