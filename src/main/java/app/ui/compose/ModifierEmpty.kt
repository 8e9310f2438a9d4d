// The empty Modifier under the name this package's panel lambdas read it by (Modifier.empty).
package app.ui.compose

/** The empty Modifier (Modifier itself). */
val androidx.compose.ui.Modifier.Companion.empty: androidx.compose.ui.Modifier get() = this
