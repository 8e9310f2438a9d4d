package saving

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import share.ShareViewModel
import tap.photo.boost.restoration.R

/**
 * Follows [viewModel]'s saves on [screen]: a saved picture says so ([messageRes], else "Saved to your photos")
 * and runs [onSuccess]; a failed one says so and runs [onFailure].
 */
@Composable
fun SaveResultHandler(viewModel: ShareViewModel, screen: String, messageRes: Int?, onSuccess: () -> Unit, onFailure: () -> Unit) {
    val context = LocalContext.current
    LaunchedEffect(viewModel, screen) {
        viewModel.saveResults.collect { saved ->
            val message = if (saved) messageRes ?: R.string.share_preview_saved else R.string.error_message_save_failed
            android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
            if (saved) onSuccess() else onFailure()
        }
    }
}
