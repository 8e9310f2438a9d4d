package confirmdialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.composeIn
import tap.photo.boost.restoration.R

/**
 * The content of UiHelpers.confirmDialog on its scrim (kind 0): the dialog's two buttons, Cancel running
 * [onDismiss] and OK running [onPositiveButtonClick].
 */
class ConfirmDialogContent(
    private val onDismiss: () -> Unit,
    private val onPositiveButtonClick: () -> Unit,
    kind: Int,
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = composeIn(composer) {
        Row(Modifier.background(Color.White, RoundedCornerShape(16.dp)).padding(8.dp)) {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_cancel)) }
            TextButton(onClick = onPositiveButtonClick) { Text(stringResource(R.string.ok)) }
        }
    }
}
