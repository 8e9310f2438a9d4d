package ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors

/**
 * Small text label in a speech bubble: white, corners of 2 dp and a tip 8 dp wide and 6 dp high
 * under its middle; the text (accent, 12 sp, centred) clears the tip.
 */
@Composable
fun DrawLabel(modifier: Modifier, text: String) {
    val density = LocalDensity.current
    val corner = with(density) { 2.dp.toPx() }
    val tipWidth = with(density) { 8.dp.toPx() }
    val tipHeight = with(density) { 6.dp.toPx() }
    val bubble = GenericShape { size, _ ->
        val bodyHeight = size.height - tipHeight
        addRoundRect(RoundRect(0f, 0f, size.width, bodyHeight, CornerRadius(corner)))
        moveTo(size.width / 2 - tipWidth / 2, bodyHeight)
        lineTo(size.width / 2, size.height)
        lineTo(size.width / 2 + tipWidth / 2, bodyHeight)
        close()
    }
    Text(
        text,
        modifier.background(Color.White, bubble).padding(top = 2.dp, bottom = 8.dp),
        color = AppColors.Accent,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
    )
}
