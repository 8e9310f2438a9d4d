/*
 * Returns the placeholder's drawable (kind 0) or painter (1), a new DrawableCallback (2), or else
 * calls l_2.j(owner) and returns Unit.
 */
package glide.node

import o4.l_2

internal class CallbackLambda(
    val owner: GlideImagePainter,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> owner.placeholder?.drawable()
            1 -> owner.placeholder?.painter()
            2 -> DrawableCallback(owner)
            else -> {
                l_2.j(owner)
                Unit
            }
        }
}
