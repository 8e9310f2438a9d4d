// Compose's Dp under the shrunk name the lowered code constructs it by.
package l5

import androidx.compose.ui.unit.Dp

fun f_2(value: Float): Dp = Dp(value)

fun f_2(value: Int): Dp = Dp(value.toFloat())
