// Compose UI's Modifier under the shrunk name the lowered code uses, and its then() under its shrunk
// name. Kotlin callers of c: `import i0.c`.
package i0

import androidx.compose.ui.Modifier

typealias p_2 = Modifier

/** then(other). */
fun p_2.c(other: Modifier): Modifier = then(other)
