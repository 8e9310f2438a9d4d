// Animation-core's visibility thresholds by type converter (internal there) under the shrunk name the lowered
// pager reads; its snap spring uses Int's, 1.
package app.home.loader

import androidx.compose.animation.core.VectorConverter

object f2_2 {
    @JvmField
    val a: Map<Any, Float> = mapOf(Int.VectorConverter to 1f)
}
