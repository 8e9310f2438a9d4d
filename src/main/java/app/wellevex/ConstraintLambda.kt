/*
 * Runs, for the variant given at construction, one of six fixed sets of r5.e_2 calls on the r5.c_2
 * scope it is invoked with. Each call pairs a scope field with a field of the stored anchor or of
 * scope.c, plus a margin and a flag of 4 or 6. Variants 0, 1 and 3 share their first four calls,
 * differing in margin and in what they then write through scope.h and scope.i. Variants 2 and 4
 * are identical, and every other value, negatives included, falls to the else branch.
 */
package app.wellevex

import r5.*

class ConstraintLambda(
    val anchor: r5.d_2,
    val variant: Int,
) : Function1<r5.c_2, Unit> {
    override operator fun invoke(scope: r5.c_2) {
        when (variant) {
            // Same sequence as variants 1 and 3 except the first margin, which is 24.0 here and
            // 16.0 there.
            0 -> {
                r5.e_2.a(scope.e, anchor.f, 24.0f, 4)
                val fromAnchor = scope.d
                val parent = scope.c
                r5.e_2.b(fromAnchor, parent.c, 0.0f, 6)
                r5.e_2.b(scope.f, parent.e, 0.0f, 6)
            }

            1 -> {
                r5.e_2.a(scope.e, anchor.f, 16.0f, 4)
                val fromAnchor = scope.d
                val parent = scope.c
                r5.e_2.b(fromAnchor, parent.c, 0.0f, 6)
                r5.e_2.b(scope.f, parent.e, 0.0f, 6)
                // Only variant 1 writes through both delegates, storing "wrap" through scope.h and
                // a value built from l5.f_2(170) through scope.i, each with a null property
                // argument.
                val wrapDimension = r5.n_2(null, "wrap")
                val delegate = scope.h
                delegate.setValue(scope, null, wrapDimension)
                val fixedSize = l5.f_2(170)
                val fixedDimension = r5.n_2(fixedSize, null)
                scope.i.setValue(scope, null, fixedDimension)
            }

            2 -> {
                val fromAnchor = scope.g
                val reference = anchor
                val target = reference.f
                val margin = 8.0f
                r5.e_2.a(fromAnchor, target, margin, 4)
                r5.e_2.b(scope.f, reference.e, margin, 4)
            }

            3 -> {
                r5.e_2.a(scope.e, anchor.f, 16.0f, 4)
                val fromAnchor = scope.d
                val parent = scope.c
                r5.e_2.b(fromAnchor, parent.c, 0.0f, 6)
                r5.e_2.b(scope.f, parent.e, 0.0f, 6)
                val spreadDimension = r5.n_2(null, "spread")
                scope.h.setValue(scope, null, spreadDimension)
            }

            4 -> {
                val fromAnchor = scope.g
                val reference = anchor
                val target = reference.f
                val margin = 8.0f
                r5.e_2.a(fromAnchor, target, margin, 4)
                r5.e_2.b(scope.f, reference.e, margin, 4)
            }

            else -> {
                val fromAnchor = scope.e
                val reference = anchor
                // The only negative margin, -12, and the only branch reading anchor.d instead of
                // anchor.f.
                r5.e_2.a(fromAnchor, reference.d, -12.0f, 4)
                r5.e_2.b(scope.f, reference.e, 0.0f, 6)
            }
        }
    }
}
