package app.consent

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tap.photo.boost.restoration.R

/**
 * Asks whether this app session may be recorded to improve the app; the answer goes to
 * [SessionRecordConsentViewModel.onConsentDecision], then [onClose] runs. Dismissing counts as
 * declining.
 */
@Composable
fun SessionRecordConsentScreen(viewModel: SessionRecordConsentViewModel, onClose: () -> Unit) {
    val decide = { approved: Boolean ->
        viewModel.onConsentDecision(approved)
        onClose()
    }
    AlertDialog(
        onDismissRequest = { decide(false) },
        title = { Text(stringResource(R.string.session_record_consent_title)) },
        text = { Text(stringResource(R.string.session_record_consent_message)) },
        confirmButton = { TextButton(onClick = { decide(true) }) { Text(stringResource(R.string.session_record_consent_allow)) } },
        dismissButton = { TextButton(onClick = { decide(false) }) { Text(stringResource(R.string.session_record_consent_decline)) } },
    )
}
