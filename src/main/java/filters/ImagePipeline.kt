package filters

import Va.c0_2
import flows.TransformedFlow
import kotlinx.coroutines.CoroutineDispatcher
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
    filteredImage.value = image
    resizedOriginalImage = image
    thumbnail = withContext(defaultDispatcher) { createThumbnail() }
    // The renderer gets the image before the filter list loads.
    filterRenderer.c(image)
    val repository = filterRepository
    filterItems.value = withContext(repository.dispatcher as CoroutineDispatcher) {
        FilterListLoader(repository).load()
    }
    applyFilter(selectedFilterIndex.value)
    // collect suspends until the intensity flow ends, so this must stay the last step.
    c0_2.r(TransformedFlow(2, intensityFlow)).collect(this::applyFilterIntensity)
}
