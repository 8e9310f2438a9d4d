// The Compose runtime's Composer.Empty (the remembered-slot marker) under the shrunk name the lowered code reads.
package W

import androidx.compose.runtime.Composer

object k_2 {
    @JvmField
    val a: Any = Composer.Empty
}
