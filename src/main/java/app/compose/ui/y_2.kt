// Compose material's LocalColors (internal to the library; the lowered code reads it) under the shrunk name it uses.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.ui

object y_2 {
    /** LocalColors */
    @JvmField val a = androidx.compose.material.LocalColors
}
