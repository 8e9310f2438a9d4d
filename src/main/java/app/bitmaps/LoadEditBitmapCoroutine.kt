/*
 * Loads the before and after bitmaps, hands both to initBitmaps in a separate coroutine without
 * waiting, flags LowLightFix unsupported for extreme aspect ratios, then publishes the after
 * bitmap.
 */
package app.bitmaps

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.editor.enhance.LowLightFix
import app.navargs.contains
import app.navargs.getUri
import app.photo.scaleToMaxPixels
import kotlinx.coroutines.launch

internal suspend fun EnhanceViewModel.loadEditBitmap() {
    // With show_edit set, the loaded before bitmap goes through scaleToMaxPixels and its saved
    // file becomes originalUri; a failed load yields null and skips the save.
    val beforeBitmap: Bitmap? = if ("show_edit" in savedStateHandle) {
        val bitmap = loadBitmap(savedStateHandle.beforeUri)
        val scaledBitmap = if (bitmap == null) null else scaleToMaxPixels(8_000_000, bitmap)
        if (scaledBitmap != null) {
            // Keep a file copy of the downscaled original
            originalUri = Uri.fromFile(bitmapStorage.saveBitmap(scaledBitmap))
        }
        scaledBitmap
    } else {
        loadBitmap(savedStateHandle.beforeUri)
    }

    val afterBitmap = loadBitmap(savedStateHandle.getUri("after"))
    viewModelScope.launch { initBitmaps(beforeBitmap, afterBitmap) }
    if (afterBitmap != null) {
        // Example: 5000x400 gives 12.5, above 10, so the tool is flagged.
        val aspectRatio = afterBitmap.width.toFloat() / afterBitmap.height
        // Extremely wide or tall images cannot use this tool
        if (aspectRatio > 10f || aspectRatio < 0.1f) {
            toolsStateManager.addUnsupportedTool(LowLightFix)
        }
    }
    updateAfterBitmap(afterBitmap)
}
