// Compose's LayoutDirection and Density(density, fontScale) under the shrunk names PurchaseUi uses.
package l5

import androidx.compose.ui.unit.Density

typealias m_2 = androidx.compose.ui.unit.LayoutDirection

fun d_2(density: Float, fontScale: Float): Density = Density(density, fontScale)
