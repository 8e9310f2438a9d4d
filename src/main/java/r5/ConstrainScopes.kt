// ConstraintLayout-compose's constrain scope, anchors, links and dimensions under the shrunk names the tree's
// constraint blocks use (each a one-line call of the real one).
package r5

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

typealias c_2 = ConstrainScope

/** The parent's reference. */
val ConstrainScope.c: d_2 get() = d_2(parent)

/** start */
val ConstrainScope.d: VerticalAnchorable get() = start

/** top */
val ConstrainScope.e: HorizontalAnchorable get() = top

/** end */
val ConstrainScope.f: VerticalAnchorable get() = end

/** bottom */
val ConstrainScope.g: HorizontalAnchorable get() = bottom

/** The width, set through [DimensionSetter.setValue]. */
val ConstrainScope.h: DimensionSetter get() = DimensionSetter(true)

/** The height, set through [DimensionSetter.setValue]. */
val ConstrainScope.i: DimensionSetter get() = DimensionSetter(false)

class DimensionSetter(private val width: Boolean) {
    fun setValue(scope: ConstrainScope, property: Any?, value: Dimension) {
        if (width) scope.width = value else scope.height = value
    }
}

object e_2 {
    /** from.linkTo(to, margin); mask bit 2 leaves the margin at 0, bit 4 the gone margin. */
    @JvmStatic
    fun a(from: HorizontalAnchorable, to: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int) =
        from.linkTo(to, if (mask and 2 != 0) 0.dp else margin.dp, 0.dp)

    @JvmStatic
    fun b(from: VerticalAnchorable, to: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) =
        from.linkTo(to, if (mask and 2 != 0) 0.dp else margin.dp, 0.dp)
}

/** A dimension: "spread" (fill to constraints), "wrap" (wrap content), else the fixed [value]. */
fun n_2(value: Dp?, symbol: String?): Dimension = when {
    symbol == "spread" -> Dimension.fillToConstraints
    symbol == "wrap" -> Dimension.wrapContent
    value != null -> Dimension.value(value)
    else -> Dimension.wrapContent
}

/** The horizontal anchor of a helper ([reference], e.g. a barrier) at [index]. */
fun f_2(id: Any, index: Int, reference: o_2): ConstraintLayoutBaseScope.HorizontalAnchor =
    ConstraintInternals.horizontalAnchor(id, index, reference.reference)
