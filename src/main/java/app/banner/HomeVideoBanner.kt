package app.banner

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import app.content.model.ContentStatus
import app.content.model.SavedContentEntity
import app.transformation.video.TransformationState
import processing.BannerState
import processing.ProcessingType
import java.io.File

/**
 * Home's running-job banner: the first commit's MivoViaBannerContent (the info row with the
 * thumbnail, title, status and progress; Retry or Play; the save icon) in its ConstraintLayout.
 */
@Composable
internal fun HomeVideoBanner(state: BannerState, onRetry: () -> Unit, onPlay: () -> Unit, onSave: () -> Unit) {
    val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    ConstraintLayout(Modifier.fillMaxWidth()) {
        MivoViaBannerContent(contentTracker, this, {}, state, 12f, onRetry, onPlay, onSave)()
    }
}

/** The banner's state of an AI video run: its photo (its video once made), its progress by the time the server said it takes. */
internal fun bannerStateOf(run: SavedContentEntity, now: Long): BannerState {
    val done = run.currentStatus == ContentStatus.Downloaded && run.resultPath != null
    val output = (if (done) run.resultPath else run.firstContentPath)?.let { path ->
        if (path.startsWith("/")) Uri.fromFile(File(path)) else Uri.parse(path)
    }
    val estimated = run.estimatedDurationMs?.takeIf { it > 0 }
    val progress = if (estimated == null) 0f else ((now - run.date).toFloat() / estimated).coerceIn(0f, 0.99f)
    return BannerState(output, ProcessingType.AI_VIDEO, run.currentStatus == ContentStatus.Error, done, run.presetName, progress)
}
