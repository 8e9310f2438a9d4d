/*
 * Passes the captured placeable and offset 0, 0 to an h1_2 function picked by kind: p for 0 and
 * unmatched kinds, r for 1, n for 2 through 5.
 */
package glide.node

import m4.h1_2
import m4.i1_2

internal class LayoutLambda(
    val placeable: i1_2,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> h1_2.p(scope as h1_2, placeable, 0, 0)
            1 -> h1_2.r(scope as h1_2, placeable, 0, 0)
            2, 3, 4, 5 -> h1_2.n(scope as h1_2, placeable, 0, 0)
            else -> h1_2.p(scope as h1_2, placeable, 0, 0)
        }
    }
}
