/*
 * Runs one of several suspend jobs, chosen by an integer kind fixed at construction; each public
 * constructor fills the shared fields for its own kind. invoke casts those fields back and sends
 * control down one path: a repository query, an image-result path for one of four view models, a
 * block run under a priority lock, or collecting one flow of a group into a shared channel. The
 * four view-model paths emit a RefreshEvent first, then either a FinishSuccess carrying a Uri or
 * an ErrorEvent, so listeners always see a start and an end.
 */
package app.coroutine

import app.dispatch.RenderTask
import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.compose.foundation.MutatePriority
import app.zenrono.IMAGE_MIME_TYPES
import app.zenrono.getColumnIndexOrNull
import app.drawing.ErrorEvent
import app.drawing.FinishSuccess
import app.drawing.RefreshEvent
import app.drawing.SharpenViewModel
import app.background.tasks.SmoothPreviewViewModel
import app.ui.editor.EditorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import na.ChannelCollector
import na.LockOwner
import app.content.model.MediaItem
import app.beforeafter.BlurViewModel
import java.util.concurrent.atomic.AtomicInteger

/**
 * Fields are reused per kind: offset holds the lock priority for kind 4 and the flow index for
 * kind 6, and extra holds the LockOwner or the shared counter, so any change to a constructor must
 * match the casts in invoke.
 */
class MediaStoreQuery private constructor(
    private val kind: Int,
    private val arg: Any?,
    private val value: Any?,
    private val extra: Any?,
    private val limit: Int,
    private val offset: Int,
) : suspend (CoroutineScope) -> Any? {

    // Kinds 1, 2, 3 and 5: produce the result image of a view model.
    constructor(viewModel: ViewModel, kind: Int) : this(kind, viewModel, null, null, 0, 0)

    /**
     * Kind 0; the repository, value, extra, limit and offset are passed on unchanged to
     * queryMediaStore.
     */
    constructor(value: Long?, extra: String?, repository: VideoRepository, limit: Int, offset: Int) :
        this(0, repository, value, extra, limit, offset)

    /**
     * Kind 4; priority is stored in offset and later read as an ordinal of MutatePriority, so for
     * example 1 selects UserInput.
     */
    constructor(owner: LockOwner, priority: Int, block: suspend () -> Any?) :
        this(4, block, null, owner, 0, priority)

    /**
     * Kind 6; one instance is built per flow, all sharing remaining and channel, while index picks
     * which flow this instance collects.
     */
    constructor(flows: Array<out Flow<*>>, index: Int, remaining: AtomicInteger, channel: Channel<Any?>) :
        this(6, channel, flows, remaining, 0, index)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any kind not listed, including 6, takes the collect path.
        return when (kind) {
            0 -> queryMediaStore(arg as VideoRepository, value as Long?, extra as String?, limit, offset)
            1 -> runSharpen(arg as SharpenViewModel)
            2 -> runSmooth(arg as SmoothPreviewViewModel)
            3 -> runEditor(arg as EditorViewModel)
            4 -> runLocked(scope, extra as LockOwner, offset, arg as suspend () -> Any?)
            5 -> runBlur(arg as BlurViewModel)
            else -> runCollect(value as Array<out Flow<*>>, offset, extra as AtomicInteger, arg as Channel<Any?>)
        }
    }

    private suspend fun runSharpen(viewModel: SharpenViewModel) {
        // Error logging is switched off.
        val printErrors = false
        viewModel.events.emit(RefreshEvent)
        try {
            // Without an effect to apply, the source image is the result.
            val imageUri = if (!viewModel.forceProcessing && (!viewModel.effectEnabled.value || !viewModel.effectReady)) {
                viewModel.source.uri()
            } else if (viewModel.strength.state.value == 0f) {
                viewModel.source.uri()
            } else {
                // RenderTask(1, viewModel) runs as the block on the view model's dispatcher, and
                // its result is cast to Uri, so a non-Uri result lands in the catch as an
                // ErrorEvent.
                withContext(viewModel.dispatcher, RenderTask(1, viewModel, null)) as Uri
            }
            viewModel.events.emit(FinishSuccess(imageUri))
        } catch (ex: Throwable) {
            if (printErrors) ex.printStackTrace()
            viewModel.events.emit(ErrorEvent)
        }
    }

    /**
     * Makes the same choice as runSharpen, but events go to previewRequests and the render uses
     * RenderTask kind 2; success uses the background-tasks FinishSuccess type, while refresh and
     * error reuse the drawing types.
     */
    private suspend fun runSmooth(viewModel: SmoothPreviewViewModel) {
        // Error logging is switched off.
        val printErrors = false
        viewModel.previewRequests.emit(app.drawing.RefreshEvent)
        try {
            // Without an effect to apply, the source image is the result.
            val imageUri = if (!viewModel.forceProcessing && (!viewModel.effectEnabled.value || !viewModel.effectReady)) {
                viewModel.source.uri()
            } else if (viewModel.strength.state.value == 0f) {
                viewModel.source.uri()
            } else {
                withContext(viewModel.dispatcher, RenderTask(2, viewModel, null)) as Uri
            }
            viewModel.previewRequests.emit(app.background.tasks.FinishSuccess(imageUri))
        } catch (ex: Throwable) {
            if (printErrors) ex.printStackTrace()
            viewModel.previewRequests.emit(app.drawing.ErrorEvent)
        }
    }

    private suspend fun runEditor(viewModel: EditorViewModel) {
        // Error logging is switched off.
        val printErrors = false
        viewModel.events.emit(app.drawing.RefreshEvent)
        try {
            // A null current image throws here, so the catch emits ErrorEvent instead of saving
            // anything.
            val bitmap: Bitmap = viewModel.currentImage.state.value
                ?: throw IllegalArgumentException("currentImage is null")
            val file = viewModel.permanentFileSaver.save(bitmap)
            // Uri.fromFile gives a file-scheme Uri for the saved file, not a content Uri.
            val imageUri = Uri.fromFile(file)
            viewModel.events.emit(app.ui.editor.FinishSuccess(imageUri))
        } catch (ex: Throwable) {
            if (printErrors) ex.printStackTrace()
            viewModel.events.emit(app.drawing.ErrorEvent)
        }
    }

    /**
     * A priority outside MutatePriority.entries throws IndexOutOfBoundsException before the lock
     * is requested.
     */
    private suspend fun runLocked(scope: CoroutineScope, owner: LockOwner, priority: Int, block: suspend () -> Any?) {
        // Compose foundation's MutatorMutex.mutate, whose body this kind copies: the lock is taken at the priority
        // (MutatePriority by ordinal), block runs and the lock is given back even when it throws or is cancelled.
        owner.mutate(MutatePriority.entries[priority]) { block() }
    }

    /**
     * Makes the same choice as runSharpen, with RenderTask kind 4 and the before-after
     * FinishSuccess type.
     */
    private suspend fun runBlur(viewModel: BlurViewModel) {
        // Error logging is switched off.
        val printErrors = false
        viewModel.events.emit(app.drawing.RefreshEvent)
        try {
            // Without an effect to apply, the source image is the result.
            val imageUri = if (!viewModel.forceProcessing && (!viewModel.effectEnabled.value || !viewModel.effectReady)) {
                viewModel.source.uri()
            } else if (viewModel.strength.state.value == 0f) {
                viewModel.source.uri()
            } else {
                withContext(viewModel.dispatcher, RenderTask(4, viewModel, null)) as Uri
            }
            viewModel.events.emit(app.beforeafter.FinishSuccess(imageUri))
        } catch (ex: Throwable) {
            if (printErrors) ex.printStackTrace()
            viewModel.events.emit(app.drawing.ErrorEvent)
        }
    }

    private suspend fun runCollect(flows: Array<out Flow<*>>, index: Int, remaining: AtomicInteger, channel: Channel<Any?>) {
        // The decrement sits in finally, so a flow that fails or is cancelled still counts as
        // finished. With three flows sharing a counter that starts at 3, only the third to end
        // reaches 0 and closes the channel; an exception from collect still propagates afterwards.
        try {
            // collect suspends until this flow completes, passing each value to a ChannelCollector
            // tagged with this flow's index.
            flows[index].collect(ChannelCollector(channel, index, 2))
        } finally {
            // The last finished flow closes the channel.
            if (remaining.decrementAndGet() == 0) {
                // close(null) is a normal close: receivers get the values already sent and then
                // see the channel end.
                channel.close(null)
            }
        }
    }

}
