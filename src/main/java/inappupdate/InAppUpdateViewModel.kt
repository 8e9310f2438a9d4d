package inappupdate

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.ContentStatus
import gallery.GalleryItem
import app.transformation.video.TransformationState
import app.transformation.video.VideoTransformationManager
import banners.VideoBannerState
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The banners of home's AI video runs: each run started since home opened that runs, or ended and
 * was not acted on ([dismiss]), newest first (the run's id, start time, photo and preset name).
 */
class InAppUpdateViewModel(val videoManager: VideoTransformationManager) : ViewModel() {
    private val openedAt = System.currentTimeMillis()
    private val dismissed = MutableStateFlow(emptySet<Long>())

    val bannerState: StateFlow<VideoBannerState> = combine(videoManager.activeCountState, dismissed) { runs, gone ->
        VideoBannerState(runs.values.mapNotNull { bannerItem(it, gone) }.sortedByDescending { it.info.time }, 0)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, VideoBannerState(emptyList(), 0))

    private fun bannerItem(state: TransformationState, gone: Set<Long>): GalleryItem? {
        val run = state.entity
        if (run.date < openedAt || run.id in gone) return null
        if (!state.isActive && run.currentStatus != ContentStatus.Downloaded && run.currentStatus != ContentStatus.Error) return null
        val photo = run.firstContentPath ?: return null
        val uri = if (photo.startsWith("/")) Uri.fromFile(File(photo)) else Uri.parse(photo)
        return GalleryItem(run.id, GalleryItem.Info(run.date), GalleryItem.Source(uri), run.presetName)
    }

    /** The banner of run [id] goes (its video was opened, saved or started again). */
    fun dismiss(id: Long) {
        dismissed.value = dismissed.value + id
    }

    /** The banner of run [transformationId] (the key of the manager's runs; SwitchLambda kind 9) goes. */
    fun dismiss(transformationId: String) {
        videoManager.activeCountState.value[transformationId]?.let { dismiss(it.entity.id) }
    }
}
