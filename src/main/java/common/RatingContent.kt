package common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tap.photo.boost.restoration.R
import theme.AppColors

/**
 * "Enjoying the app?" with five stars: four or five stars ask for the store's prompt ([onRate] with true),
 * fewer give feedback instead ([onRate] with false); Close dismisses it.
 */
@Composable
fun RatingContent(onRate: (Boolean) -> Unit, onDismiss: (Boolean) -> Unit) {
    Column(
        Modifier.fillMaxSize().background(AppColors.Background).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.walkthrough_rate_us_title), color = Color.White, fontSize = 22.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            for (stars in 1..5) {
                Text("★", Modifier.clickable { onRate(stars >= 4) }, color = AppColors.Accent, fontSize = 36.sp)
            }
        }
        TextButton(onClick = { onDismiss(false) }) { Text(stringResource(R.string.purchase_close), color = AppColors.SecondaryText) }
    }
}
