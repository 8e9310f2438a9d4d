package filters

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext

/**
 * Loads the source image; on success publishes it with its thumbnail and the filter list,
 * applies the selected filter and then follows intensity changes.
 */
internal suspend fun FiltersViewModel.runImagePipeline() {
    val image = withContext(ioDispatcher) { loadSourceImage() }
    // On failure no thumbnail or filter list is set.
    if (image == null) {
        events.send(ImageLoadFailed)
        return
    }
    previewBitmapState.value = image
    resizedOriginalImage = image
    originalImageState.value = image
    thumbnailImage = withContext(defaultDispatcher) { createThumbnail() } ?: image
    // The renderer gets the image before the filter list loads.
    imageFilterRenderer.value.c(image)
    val repository = filtersProvider
    filtersState.value = withContext(repository.dispatcher) {
        FilterListLoader(repository).load()
    }
    selectFilter(selectedFilterIndex.value)
    // collect suspends until the intensity flow ends, so this must stay the last step.
    intensity.filterNotNull().collect(this::applyFilterIntensity)
}
