package app.coroutine

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.provider.MediaStore
import app.content.entities.MediaType
import app.content.model.MediaFileEntity as MediaItem
import app.photo.IMAGE_MIME_TYPES
import app.photo.getColumnIndexOrNull

// MediaStoreQuery's kind 0 (the device images query of VideoRepository.queryVideos), split out of
// that merged class so that it builds; a row becomes an unchecked media_files entity.
internal fun queryMediaStore(repository: VideoRepository, value: Long?, extra: String?, limit: Int, offset: Int): MutableList<MediaItem> {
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
                        false, false, isFavorite, null, MediaType.IMAGE,
                    )
                    items.add(item)
                }
            }
        }
    }

    return items
}
