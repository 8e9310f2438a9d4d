// Compose's Modifier companion (the empty modifier) under the shrunk name the lowered code reads.
package o3

import androidx.compose.ui.Modifier

object m_2 {
    @JvmField
    val a: Modifier = Modifier
}
