// Compose foundation's CircleShape under the shrunk name the lowered PresetTabItem clips its cell to.
package ui.shape

object g_2 {
    /** CircleShape */
    @JvmField val a: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.CircleShape
}
