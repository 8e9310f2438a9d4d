package inappupdate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gallery.GalleryItem
import banners.VideoBannerState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import video.upscale.UpscaleTransformationManager

/**
 * The banners of home's running video upscales (each run's id, start time and video), newest
 * first.
 */
class UpdateStateViewModel(manager: UpscaleTransformationManager) : ViewModel() {
    val bannerState: StateFlow<VideoBannerState> = manager.transformationStates.map { runs ->
        VideoBannerState(
            runs.values.filter { it.isRunning }.mapNotNull { run ->
                val video = run.originalVideoUri ?: return@mapNotNull null
                GalleryItem(run.transformationId, GalleryItem.Info(run.startTimestamp), GalleryItem.Source(video), null)
            }.sortedByDescending { it.info.time },
            0,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, VideoBannerState(emptyList(), 0))
}
