/*
 * Saves the preview image through the export provider on a suspend path and routes the result to
 * either saveSuccess on Main or handleExportedImage. While it runs, isGenerating is raised unless
 * the caller shows its own loading.
 */
package app.preview

import android.net.Uri
import app.gallery.SaveFailure as EnhanceSuccess
import app.gallery.SaveSuccess as Success
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadImagePreview(
    showLoading: Boolean,
    vm: ImagePreviewViewModel,
    uri: Uri?,
    isFromShare: Boolean,
    isPhotoEditorShare: Boolean
) {
    // Raised only when the caller shows no loading; the finally block lowers it under the same
    // condition even after failure.
    if (!showLoading) vm.isGenerating.value = true
    try {
        exportImagePreview(vm, uri, isFromShare, isPhotoEditorShare)
    } catch (e: Exception) {
        // Any exception from the export is logged, and a generic error is shown on the Main
        // dispatcher.
        AppLogger.logException(e)
        withContext(Dispatchers.Main) {
            vm.showError(Throwable())
        }
    } finally {
        if (!showLoading) vm.isGenerating.value = false
    }
}

private suspend fun exportImagePreview(
    vm: ImagePreviewViewModel,
    uri: Uri?,
    isFromShare: Boolean,
    isPhotoEditorShare: Boolean
) {
    // The explicit uri comes first, then the selected preset's resultUri; with neither, an error
    // is shown and nothing is saved.
    val fileUri = uri ?: vm.selectedPresetState.value?.resultUri ?: run {
        withContext(Dispatchers.Main) {
            vm.showError(Throwable("No image to save"))
        }
        return
    }

    // The second argument is true only for non-premium users.
    when (val result = vm.exportToStorageProvider.prepareAndSave(fileUri, !vm.premiumHandler.isPremium())) {
        is EnhanceSuccess -> {
            withContext(Dispatchers.Main) {
                vm.saveSuccess.invoke(result)
            }
        }
        is Success -> {
            // A share from this path advances selectedIndexState by one, for example from 0 to 1.
            if (isFromShare) vm.selectedIndexState.value = vm.selectedIndexState.value + 1
            vm.handleExportedImage(result.contentUri, isPhotoEditorShare)
        }
    }
}
