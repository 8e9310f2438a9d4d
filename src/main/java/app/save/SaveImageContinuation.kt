/*
 * Saves imageUri and reports through eventChannel. Success emits true, waits one second, then
 * emits false. A failure shows a toast and returns, so false is never emitted.
 */
package app.save

import android.net.Uri
import app.gallery.SaveFailure
import app.gallery.SaveSuccess
import kotlinx.coroutines.delay

class SaveImageContinuation(
    private val viewModel: SaveViewModel,
    private val imageUri: Uri,
) {
    suspend fun invokeSuspend() {
        val viewModel = this.viewModel
        when (val result = viewModel.exportToStorageProvider.save(imageUri, !viewModel.premiumHandler.isPremium())) {
            is SaveSuccess -> {
                viewModel.eventChannel.emit(true)
            }
            is SaveFailure -> {
                viewModel.toaster.show(result.code)
                return
            }
        }
        delay(1000L)
        viewModel.eventChannel.emit(false)
    }
}
