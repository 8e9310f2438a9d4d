// A constraint block of the AI generation screen (kind 1): the footer (generate button and credits) 24 below the
// barrier under the image row, across the parent's width.
package a3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class f_2(private val barrier: ConstraintLayoutBaseScope.HorizontalAnchor, private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(barrier, 24.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.fillToConstraints
    }
}
