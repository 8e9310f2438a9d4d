/*
 * Flips flag.value and then sets holder.d to true on every call; both branches are the same, so
 * the result does not depend on variant.
 */
package app.wellevex

import kotlin.jvm.internal.Lambda

class ToggleLambda(
    val flag: a3.i1_2<Boolean>,
    val holder: r5.m_2,
    val variant: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        when (variant) {
            0 -> {
                flag.value = !flag.value
                holder.d = true
            }

            else -> {
                flag.value = !flag.value
                holder.d = true
            }
        }
    }
}
