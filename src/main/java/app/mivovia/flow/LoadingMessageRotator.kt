/*
 * Starts a new video from an image. After the access check it empties the cache directory and
 * copies the image there as the pending image. It then asks the repository to generate from the
 * image, and StartFromImageTask wraps this call.
 */
package app.mivovia.flow

import android.net.Uri

internal suspend fun MivoViaViewModel.clearCachedVideoFiles(imageUri: Uri) {
    if (!accessChecker.hasAccess()) {
        accessDeniedChannel.send(true)
        return
    }

    // Only plain files are deleted, and a null listing deletes nothing.
    mivoViaFileStorage.cacheDir.value.listFiles()?.forEach { file ->
        if (file.isFile) {
            file.delete()
        }
    }

    pendingImageState.value =
        Uri.fromFile(mivoViaFileStorage.copyImageToCache(imageUri))

    transformationRepository.generateFromImage(image = imageUri)
}

/** A new AI video of [imageUri], as the generation that [viewModel] starts (home's VIDEO tool, MivoViaTransformViewModel.startGeneration). */
class StartFromImageTask(
    private val viewModel: MivoViaViewModel,
    private val imageUri: Uri,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.clearCachedVideoFiles(imageUri)
}
