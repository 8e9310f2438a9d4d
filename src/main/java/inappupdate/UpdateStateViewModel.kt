package inappupdate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gallery.GalleryItem
import banners.VideoBannerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import oq.CoroutineLauncher
import processing.BannerState
import processing.ProcessingType
import video.upscale.UpscaleTransformationManager
import video.upscale.VideoUpscaleStartAction

/**
 * The banners of home's video upscales that run, or failed since home opened (each run's id, start
 * time and video), newest first.
 */
class UpdateStateViewModel(private val manager: UpscaleTransformationManager) : ViewModel() {
    private val openedAt = System.currentTimeMillis()

    private val dismissed = MutableStateFlow(emptySet<Any?>())

    val bannerState: StateFlow<VideoBannerState> = combine(manager.transformationStates, dismissed) { runs, gone ->
        VideoBannerState(
            runs.values.filter { (it.isRunning || it.isError && it.startTimestamp >= openedAt) && it.transformationId !in gone }.mapNotNull { run ->
                val video = run.originalVideoUri ?: return@mapNotNull null
                GalleryItem(run.transformationId, GalleryItem.Info(run.startTimestamp), GalleryItem.Source(video), null)
            }.sortedByDescending { it.info.time },
            0,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, VideoBannerState(emptyList(), 0))

    /** The first commit's banner (MivoViaBannerContent) of [item]'s upscale when it failed; null while it runs. */
    fun failedBanner(item: GalleryItem): BannerState? = manager.transformationStates.value.values
        .firstOrNull { it.transformationId == item.id && it.isError }
        ?.let { BannerState(it.originalVideoUri, ProcessingType.VIDEO_UPSCALE, true, false, null, 0f) }

    /** The banner of upscale [transformationId] goes (SwitchLambda kind 9, home's banner of the runs). */
    fun dismiss(transformationId: String) {
        dismissed.value = dismissed.value + transformationId
    }

    /** The failed banner's Retry, as the Me tab's: the saved upscale starts again while no other runs. */
    fun retry(item: GalleryItem) {
        if (manager.countActiveTransformations() < 1) CoroutineLauncher.launch(manager.scope, null, null, VideoUpscaleStartAction(manager, item.id as String, null, 1), 3)
    }
}
