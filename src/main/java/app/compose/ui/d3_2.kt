// Compose material's LocalShapes (internal to the library; the lowered code reads it) under the shrunk name it uses.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.ui

object d3_2 {
    /** LocalShapes */
    @JvmField val a = androidx.compose.material.LocalShapes
}
