package app.recharge.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tap.photo.boost.restoration.R
import v3.r_2

/** The settings screen's top bar: a back control and the screen's title. */
@Composable
fun SettingsTopBar(onBackClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("←", color = r_2.e, fontSize = 22.sp, modifier = Modifier.clickable(onClick = onBackClick).padding(12.dp))
        Text(stringResource(R.string.settings_title), color = r_2.e, fontSize = 20.sp)
    }
}
