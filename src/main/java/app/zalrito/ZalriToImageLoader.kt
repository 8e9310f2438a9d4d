/*
 * Resizes the picked photo if needed, then clears the error and old result, shows the bitmap,
 * points imageUri at the resized file and restyles it; if the adjuster returns null, the limit
 * dialog opens.
 */
package app.zalrito

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

internal class ZalriToImageLoader(
    private val viewModel: ZalriToViewModel,
    private val imageUri: Uri,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.zalriToInputImageAdjuster.resizeBitmapIfNeeded(
            imageUri
        )?.let { (bitmap, file) ->
            viewModel.errorState.value = null
            viewModel.sourceImageState.value = bitmap
            viewModel.resultImageState.value = null
            viewModel.imageUri = Uri.fromFile(file)

            viewModel.transformImage(
                imageUri = viewModel.imageUri!!
            )
        } ?: run {
            viewModel.showLimitDialog(false)
        }
    }
}
