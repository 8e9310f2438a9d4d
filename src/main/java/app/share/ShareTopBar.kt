package app.share

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.bindIntent
import shareintents.CloseIntent
import shareintents.SaveIntent
import tap.photo.boost.restoration.R

/** The share screen's top bar: Close on the left, Done on the right. */
@Composable
fun ShareTopBar(onIntent: (ShareIntent) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = bindIntent(onIntent, CloseIntent)) { Text(stringResource(R.string.share_screen_close), color = Color.White) }
        Spacer(Modifier.weight(1f))
        TextButton(onClick = bindIntent(onIntent, SaveIntent)) { Text(stringResource(R.string.share_screen_done), color = Color.White) }
    }
}
