// Compose's Modifier under the shrunk name the lowered code uses (Java callers import the real one).
package o3

typealias p_2 = androidx.compose.ui.Modifier

/** then: this modifier followed by [other]. */
fun androidx.compose.ui.Modifier.G(other: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = then(other)
