// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.compose.ui

typealias ButtonDefaults = androidx.compose.material3.ButtonDefaults
typealias TextFieldDefaults = androidx.compose.material3.TextFieldDefaults
typealias i0 = androidx.compose.material.ButtonElevation
typealias e0_2 = androidx.compose.material.ButtonColors
typealias c3_2 = androidx.compose.material.Shapes
typealias x_2 = androidx.compose.material.Colors

/** Shapes.small */
val c3_2.a: androidx.compose.foundation.shape.CornerBasedShape get() = small

/** Colors.onSurface */
fun x_2.c(): androidx.compose.ui.graphics.Color = onSurface
