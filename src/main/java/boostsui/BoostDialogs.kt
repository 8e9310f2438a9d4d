package boostsui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.support.composeIn

/** The boosts recharge dialog: its title, message and one button ([onConfirm]); it stays until the button. */
object BoostDialogs {
    @JvmStatic
    fun RechargeDialog(title: String, message: String, positiveButton: String, onConfirm: Function0<*>, composer: Composer, changed: Int) =
        composeIn(composer) {
            AlertDialog(
                onDismissRequest = {},
                confirmButton = { TextButton(onClick = { onConfirm.invoke() }) { Text(positiveButton) } },
                title = { Text(title) },
                text = { Text(message) },
            )
        }
}
