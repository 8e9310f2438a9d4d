/*
 * Adapts stored values to two-argument calls: the constructors capture a function, a painter and
 * an owner, and invoke casts those and its arguments to the types its branch needs, then calls
 * into that branch.
 */
package glide.node

import m4.v0_2
import o4.o1_2
import p4.g1_2
import p4.s0_2

/** Shared two-argument lambda; [kind] selects which body runs. */
internal class DrawLambda(
    val drawFunction: Any?,
    val painter: Any?,
    val owner: Any?,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Takes an extra Int that is dropped, so callers passing five arguments build the same lambda
     * as the primary constructor.
     */
    constructor(
        drawFunction: Any?,
        painter: Any?,
        owner: Any?,
        ignored: Int,
        kind: Int,
    ) : this(drawFunction, painter, owner, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                // The node's alpha and colorFilter are read on each invoke, so changes made after
                // construction reach the next draw; GlideImagePainter.N supplies the scope as p1
                // and the cached placement size as p2.
                val node = owner as GlideImagePainter
                (drawFunction as (Any?, Any?, Any?, Any?, Any?) -> Any?)(
                    p1 as x3.d_2,
                    painter as a4.d_2,
                    p2 as u3.e_2,
                    node.alpha,
                    node.colorFilter,
                )
            }

            1 -> {
                m4.b0_2.a(drawFunction as o3.p_2, painter as i3.r_2, owner as v0_2, p1 as a3.w_2, a3.l_2.M(49))
            }

            2 -> {
                val composer = p1 as a3.w_2
                val changed = (p2 as Number).toInt()
                // Skips the content when the composer reports nothing changed
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    g1_2.a(drawFunction as p4.v_2, painter as s0_2, owner as (a3.w_2, Int) -> Unit, composer, 0)
                } else {
                    composer.S()
                }
            }

            else -> {
                g1_2.a(drawFunction as o1_2, painter as s0_2, owner as (a3.w_2, Int) -> Unit, p1 as a3.w_2, a3.l_2.M(1))
            }
        }
        // Every branch ends here, so any value the called function returns is discarded.
        return Unit
    }
}
