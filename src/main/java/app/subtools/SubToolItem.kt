package app.subtools

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.composeIn

/**
 * One item of the result's tool bar: its icon and label on a chip, blue when [checked], dimmed
 * and not clickable when [disabled] or when the bar is not [enabled]; [showArrow] marks an item
 * that opens a row of options.
 */
fun SubToolItem(
    modifier: Modifier?,
    checked: Boolean,
    disabled: Boolean,
    showArrow: Boolean,
    labelRes: Int,
    iconRes: Int,
    enabled: Boolean,
    onClick: () -> Any?,
    composer: Composer,
    changed: Int,
) = composeIn(composer) {
    val clickable = enabled && !disabled
    Row(
        (modifier ?: Modifier).clip(RoundedCornerShape(16.dp))
            .background(if (checked) Color(0xFF3D7CFF) else Color(0xFF2A2A30))
            .alpha(if (clickable) 1f else 0.4f)
            .clickable(enabled = clickable) { onClick() }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Image(painterResource(iconRes), null, Modifier.size(18.dp))
        Text(stringResource(labelRes), color = Color.White, fontSize = 14.sp)
        if (showArrow) Text("\u25BE", color = Color.White, fontSize = 12.sp)
    }
}
