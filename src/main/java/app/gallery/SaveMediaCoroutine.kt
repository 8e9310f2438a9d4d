/*
 * Runs one save for the view model. It raises a visibility flag, saves either a video or an image,
 * and lowers the flag. It then shows a toast on failure or sends a Saved event with the new
 * content Uri.
 */
package app.gallery

import android.net.Uri
import android.os.Build
import app.common.AppUtils
import kotlinx.coroutines.withContext
import tap.photo.boost.restoration.R

class SaveMediaCoroutine(
    private val viewModel: SaveViewModel,
    private val withWatermark: Boolean,
    private val uri: Uri
) {
    suspend operator fun invoke() {
        // показать лоадер на время сохранения
        viewModel.adVisibilityFlow.value = true

        val exporter = viewModel.exportToStorageProvider

        // false: сохраняется видео, true: изображение
        val result = if (!withWatermark) {
            val file = AppUtils.uriToFile(uri)
            // Videos get the same three-times free space check as images, done here before a saver
            // is chosen.
            if (file.length() * 3 > exporter.appStorage.get().freeSpace) SaveFailure(R.string.error_message_storage_full)
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) withContext(exporter.ioDispatcher) { MediaStoreVideoSaveCoroutine(exporter, file)() }
            else withContext(exporter.ioDispatcher) { LegacyVideoSaveCoroutine(exporter, file)() }
        } else {
            // On the image path, the watermark is drawn only for users who are not premium.
            val useWatermark = !viewModel.premiumHandler.isPremium()
            exporter.prepareAndSave(uri, useWatermark)
        }

        // скрыть лоадер сразу после сохранения
        viewModel.adVisibilityFlow.value = false

        when (result) {
            is SaveFailure -> viewModel.toaster.show(result.messageRes)
            is SaveSuccess -> viewModel.eventFlow.send(Saved(result.contentUri))
        }
    }
}
