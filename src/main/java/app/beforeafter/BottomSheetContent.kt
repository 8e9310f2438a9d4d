package app.beforeafter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.PrimaryButton

/** An empty page's prompt: its icon and title in the middle, and a button under them. */
@Composable
fun BottomSheetContent(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    @StringRes bottomBtnText: Int,
    onClick: () -> Any?,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(64.dp))
        Text(
            text = stringResource(title),
            fontSize = 17.sp,
            textAlign = TextAlign.Center, color = androidx.compose.ui.graphics.Color.White, // on home's black Scaffold (the Me tab)
        )
        PrimaryButton(text = stringResource(bottomBtnText), onClick = { onClick() })
    }
}
