// Compose ui-unit's Density with a font-scale converter (DensityWithConverter) and the linear converter,
// under the shrunk names PurchaseUi calls.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l5

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.fontscaling.FontScaleConverter

typealias e_2 = Density

fun e_2(density: Float, fontScale: Float, converter: FontScaleConverter): Density =
    androidx.compose.ui.unit.DensityWithConverter(density, fontScale, converter)

fun n_2(fontScale: Float): FontScaleConverter = androidx.compose.ui.unit.LinearFontScaleConverter(fontScale)
