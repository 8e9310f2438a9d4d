package app.ui.editor

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** Density's Dp.roundToPx in the form the lowered code calls it: the Dp passed as its raw float value. */
fun Density.roundToPx(dp: Float): Int = Dp(dp).roundToPx()
