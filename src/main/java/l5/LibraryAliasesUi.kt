// Compose's IntRect under the shrunk name UiHelpers uses.
package l5

typealias k = androidx.compose.ui.unit.IntRect
