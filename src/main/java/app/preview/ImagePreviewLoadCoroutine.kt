package app.preview

import android.net.Uri
import app.export.EnhanceSuccess
import app.export.Success
import app.logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadImagePreview(
    showLoading: Boolean,
    vm: ImagePreviewViewModel,
    uri: Uri?,
    isFromShare: Boolean,
    isPhotoEditorShare: Boolean
) {
    // isGenerating is driven here only when the caller shows no loading of its own; the finally
    // block clears it on success and failure alike.
    if (!showLoading) vm.isGenerating.value = true
    try {
        exportImagePreview(vm, uri, isFromShare, isPhotoEditorShare)
    } catch (e: Exception) {
        AppLogger.log()
        // The error is shown on the main dispatcher because this function may be running on
        // another one.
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
    // Source order is the given URI, then the selected preset's result; with neither, an error is
    // shown and nothing is exported.
    val fileUri = uri ?: vm.selectedPresetState.value?.resultUri ?: run {
        withContext(Dispatchers.Main) {
            vm.showError(Throwable("No image to save"))
        }
        return
    }

    // The second argument is true exactly when the user is not premium.
    when (val result = vm.exportToStorageProvider.exportImage(fileUri, !vm.premiumHandler.isPremium())) {
        is EnhanceSuccess -> {
            withContext(Dispatchers.Main) {
                vm.saveSuccess.invoke(result)
            }
        }
        is Success -> {
            // Only exports started from sharing advance the selected index, by one per successful
            // export.
            if (isFromShare) vm.selectedIndexState.value = vm.selectedIndexState.value + 1
            vm.handleExportedImage(result.contentUri, isPhotoEditorShare)
        }
    }
}
