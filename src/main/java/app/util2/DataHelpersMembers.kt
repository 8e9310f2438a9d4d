// The kit members the tree calls as DataHelpers.* (the R8-merged top-level functions of
// DataHelpers.kt compile to DataHelpersKt).
package app.util2

import androidx.compose.runtime.Composer

object DataHelpers {
    /** Writes the node's composite key hash (remembered, then set on the node). */
    @JvmStatic
    fun applyKeyHash(key: Any?, composer: Composer, hash: Int, block: Function2<*, *, *>) =
        helpers.ComposeHelpers.applyKeyHash(key, composer, hash, block)
}
