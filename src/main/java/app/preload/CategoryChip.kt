package app.preload

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A category tab of the looks screen: its title on a chip, filled while [selected]. */
@Composable
fun CategoryChip(title: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    val shape = RoundedCornerShape(20.dp)
    Text(
        title,
        modifier.clip(shape).background(if (selected) Color.White else Color.Transparent, shape)
            .border(1.dp, Color.White, shape).clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        color = if (selected) Color(0xFF101014) else Color.White,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
    )
}
