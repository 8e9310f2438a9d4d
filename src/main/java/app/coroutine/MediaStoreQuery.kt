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
import app.collections.PriorityLock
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
 * One suspend lambda that dispatches on kind. The fields are reused per kind: kind 0 has arg =
 * repository, value = time and extra = bucket name. Kind 4 has arg = block, extra = owner and
 * offset = priority. Kind 6 has arg = channel, value = flows, extra = counter and offset = index.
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

    constructor(value: Long?, extra: String?, repository: VideoRepository, limit: Int, offset: Int) :
        this(0, repository, value, extra, limit, offset)

    constructor(owner: LockOwner, priority: Int, block: suspend () -> Any?) :
        this(4, block, null, owner, 0, priority)

    constructor(flows: Array<out Flow<*>>, index: Int, remaining: AtomicInteger, channel: Channel<Any?>) :
        this(6, channel, flows, remaining, 0, index)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any kind not listed below, not only 6, falls through to runCollect.
        return when (kind) {
            0 -> queryMediaStore(arg as VideoRepository, value as Long?, extra as String?)
            1 -> runSharpen(arg as SharpenViewModel)
            2 -> runSmooth(arg as SmoothPreviewViewModel)
            3 -> runEditor(arg as EditorViewModel)
            4 -> runLocked(scope, extra as LockOwner, offset, arg as suspend () -> Any?)
            5 -> runBlur(arg as BlurViewModel)
            else -> runCollect(value as Array<out Flow<*>>, offset, extra as AtomicInteger, arg as Channel<Any?>)
        }
    }

    private fun queryMediaStore(repository: VideoRepository, value: Long?, extra: String?): MutableList<MediaItem> {
        val items = mutableListOf<MediaItem>()

        val projection = mutableListOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.MIME_TYPE,
        )
        if (SDK_INT >= Build.VERSION_CODES.R) {
            projection.add(MediaStore.MediaColumns.IS_FAVORITE)
        }

        // One placeholder per MIME type, in list order. With two types this is "mime_type=? or
        // mime_type=?", and the args must line up with it.
        val selection: String = IMAGE_MIME_TYPES.joinToString(" or ") { "mime_type=?" }
        // Incremental queries only return images modified after the given time.
        val isIncremental = value != null && value > 0
        val selection2 = if (isIncremental) "($selection) AND date_modified > ?" else selection
        // Arguments are appended in the same order as their placeholders: MIME types, then the
        // time, then the bucket name. For types [a, b], time 50 and bucket "X", the args are [a,
        // b, "50", "X"].
        val selectionArgs =
            if (isIncremental) IMAGE_MIME_TYPES.toMutableList().apply { add(value.toString()) }.toTypedArray()
            else IMAGE_MIME_TYPES
        val selection3 = if (extra != null) "($selection2) AND bucket_display_name=?" else selection2
        val selectionArgs2 =
            if (extra != null) selectionArgs.toMutableList().apply { add(extra) }.toTypedArray()
            else selectionArgs

        var cursor: Cursor? = null
        if (SDK_INT >= Build.VERSION_CODES.R) {
            val sortOrderColumnName =
                if (isIncremental) MediaStore.Images.Media.DATE_MODIFIED else MediaStore.Images.Media.DATE_ADDED
            // Incremental results come oldest change first by date_modified; full results come
            // newest first by date_added.
            val sortOrderDirection = if (isIncremental) ContentResolver.QUERY_SORT_DIRECTION_ASCENDING else ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
            val queryArgs = Bundle().apply {
                putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(sortOrderColumnName))
                putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, sortOrderDirection)
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection3)
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs2)
                // On R and later, limit and offset are always sent, even for incremental queries.
                putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
                putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
            }
            cursor = repository.context.contentResolver.query(repository.imageUri, projection.toTypedArray(), queryArgs, null)
        } else {
            val sortOrderColumnName =
                if (isIncremental) MediaStore.Images.Media.DATE_MODIFIED else MediaStore.Images.Media.DATE_ADDED;
            val sortOrderDirection =
                if (isIncremental) "ASC" else "DESC";
            var sortOrder: String? = "$sortOrderColumnName $sortOrderDirection";

            // Before R, the query call has no limit argument, so LIMIT/OFFSET is appended to the
            // sort clause. This only happens for full queries with a limit below Int.MAX_VALUE.
            if (limit < Int.MAX_VALUE && !isIncremental) {
                sortOrder += " LIMIT $limit OFFSET $offset"
            }

            cursor = repository.context.contentResolver.query(
                repository.imageUri,
                projection.toTypedArray(),
                selection3,
                selectionArgs2,
                sortOrder
            )
        }

        // The cursor is closed even if reading throws. A null cursor yields an empty list.
        cursor.use { cursor ->
            if (cursor != null) {
                // These four columns are required and throw if absent. The rest may be missing,
                // and their fields are then null.
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                val bucketIdColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
                val bucketNameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                val dateAddedColumn =
                    cursor.getColumnIndexOrNull(MediaStore.Images.Media.DATE_ADDED)
                val dateModifiedColumn =
                    cursor.getColumnIndexOrNull(MediaStore.Images.Media.DATE_MODIFIED)
                val sizeColumn = cursor.getColumnIndexOrNull(MediaStore.Images.Media.SIZE)
                val widthColumn = cursor.getColumnIndexOrNull(MediaStore.Images.Media.WIDTH)
                val heightColumn = cursor.getColumnIndexOrNull(MediaStore.Images.Media.HEIGHT)
                // IS_FAVORITE is only projected on R and later. An index of -1 makes every item
                // non-favorite.
                val favorite =
                    if (SDK_INT >= Build.VERSION_CODES.R) cursor.getColumnIndex(MediaStore.MediaColumns.IS_FAVORITE) else -1

                while (cursor.moveToNext()) {
                    val id = if (cursor.isNull(idColumn)) null else cursor.getLong(idColumn)
                    // Rows without an id are skipped, because no content URI can be built for
                    // them.
                    if (id != null) {
                        val uri = ContentUris.withAppendedId(repository.imageUri, id)
                        val bucketId =
                            (if (cursor.isNull(bucketIdColumn)) null else cursor.getLong(bucketIdColumn)) ?: 0L
                        val bucketName =
                            if (cursor.isNull(bucketNameColumn)) null else cursor.getString(bucketNameColumn)
                        val isFavorite = favorite >= 0 && cursor.getInt(favorite) == 1
                        val item = MediaItem(
                            id,
                            uri.toString(),
                            if (cursor.isNull(nameColumn)) null else cursor.getString(nameColumn),
                            dateAddedColumn?.let { if (cursor.isNull(it)) null else cursor.getLong(it) },
                            dateModifiedColumn?.let { if (cursor.isNull(it)) null else cursor.getLong(it) },
                            sizeColumn?.let { if (cursor.isNull(it)) null else cursor.getInt(it) },
                            widthColumn?.let { if (cursor.isNull(it)) null else cursor.getInt(it) },
                            heightColumn?.let { if (cursor.isNull(it)) null else cursor.getInt(it) },
                            bucketId,
                            bucketName,
                            isFavorite,
                        )
                        items.add(item)
                    }
                }
            }
        }

        return items
    }

    private suspend fun runSharpen(viewModel: SharpenViewModel) {
        // Error logging is switched off.
        val printErrors = false
        // This is emitted before the try, so a failure here propagates instead of producing
        // ErrorEvent.
        viewModel.events.emit(RefreshEvent)
        try {
            // Without an effect to apply, the source image is the result.
            val imageUri = if (!viewModel.forceProcessing && (!viewModel.effectEnabled.value || !viewModel.effectReady)) {
                viewModel.source.uri()
            } else if (viewModel.strength.state.value == 0f) {
                viewModel.source.uri()
            } else {
                // Rendering runs on the view model's dispatcher. A result that is not a Uri fails
                // the cast and is reported as ErrorEvent.
                withContext(viewModel.dispatcher, RenderTask(1, viewModel, null)) as Uri
            }
            viewModel.events.emit(FinishSuccess(imageUri))
        } catch (ex: Throwable) {
            if (printErrors) ex.printStackTrace()
            viewModel.events.emit(ErrorEvent)
        }
    }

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
            viewModel.previewRequests.emit(app.background.tasks.ResultEvent(imageUri))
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
            // A missing current image is reported through the catch as ErrorEvent.
            val bitmap: Bitmap = viewModel.currentImage.state.value
                ?: throw IllegalArgumentException("currentImage is null")
            val file = viewModel.permanentFileSaver.save(bitmap)
            val imageUri = Uri.fromFile(file)
            viewModel.events.emit(app.ui.editor.FinishSuccess(imageUri))
        } catch (ex: Throwable) {
            if (printErrors) ex.printStackTrace()
            viewModel.events.emit(app.drawing.ErrorEvent)
        }
    }

    private suspend fun runLocked(scope: CoroutineScope, owner: LockOwner, priority: Int, block: suspend () -> Any?) {
        val lock = owner.lock as PriorityLock
        // The scope's Job identifies the holder to the lock, both for acquire and release.
        val job = scope.coroutineContext[Job]
            ?: throw IllegalStateException("Internal error. coroutineScope should've created a job.")
        // If the lock is refused, block never runs. invoke returns Unit in both cases, and block's
        // result is discarded.
        if (!lock.acquire(priority, job)) return

        try {
            block()
        } finally {
            // Release happens even when block throws or is cancelled.
            lock.release(job)
        }
    }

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
        try {
            flows[index].collect(ChannelCollector(channel, index, 2))
        } finally {
            // The last finished flow closes the channel.
            if (remaining.decrementAndGet() == 0) {
                // This is a normal close. An exception thrown by collect still propagates from
                // this call after the finally block runs.
                channel.close(null)
            }
        }
    }

}
