package app.restoration.preview

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The restoration preview's notice: [title] and [message] (it stays until the notice goes). */
@Composable
fun RestorationNoticeDialog(title: String, message: String) {
    AlertDialog(onDismissRequest = {}, confirmButton = {}, title = { Text(title) }, text = { Text(message) })
}
