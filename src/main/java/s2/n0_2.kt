// Compose material's text field colours under the shrunk name the lowered code uses.
package s2

typealias n0_2 = androidx.compose.material.TextFieldColors
