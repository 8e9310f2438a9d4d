// Compose's Composer.Empty (the empty slot marker) under the shrunk name the lowered code reads.
package a3

import androidx.compose.runtime.Composer

object q_2 {
    @JvmField
    val a: Any = Composer.Empty
}
