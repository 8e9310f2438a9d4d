package navgraph.upscale

import android.media.MediaMetadataRetriever
import app.ui.compose.VideoUpscaleTrimmerViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** The video trimmer's work for the trimmer screen: the strip of frames over the whole video. */
class VideoTrimmer(val dispatcher: CoroutineDispatcher) {

    /**
     * Ten placeholders stand in while the frames are read; the frames replace them, or none when
     * the video gives none, and loading always ends.
     */
    suspend fun loadFrames(viewModel: VideoUpscaleTrimmerViewModel) {
        viewModel.state.update { it.copy(frames = List(FRAME_COUNT) { null }, isLoadingFrames = true) }
        try {
            val frames = withContext(dispatcher) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(viewModel.context, viewModel.videoUri)
                    (0 until FRAME_COUNT).mapNotNull { index ->
                        retriever.getFrameAtTime(viewModel.originalDurationMs * 1000 * index / FRAME_COUNT)
                    }
                } catch (e: Exception) {
                    emptyList()
                } finally {
                    retriever.release()
                }
            }
            viewModel.state.update { it.copy(frames = frames) }
        } finally {
            viewModel.state.update { it.copy(isLoadingFrames = false) }
        }
    }

    private companion object {
        const val FRAME_COUNT = 10
    }
}
