// The empty Modifier under the name the lowered screens read (BaseModifier.instance).
package ui

object BaseModifier {
    @JvmField
    val instance: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

/** Compose's Modifier under the name the lowered screens take it by. */
typealias UiModifier = androidx.compose.ui.Modifier
