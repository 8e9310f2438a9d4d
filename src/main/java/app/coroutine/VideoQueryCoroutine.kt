/*
 * Runs one of three suspendable tasks picked by stateIndex, with firstArg and secondArg cast to a
 * different pair of types in each. Task 0 pages through the MediaStore video collection of the
 * VideoRepository passed as secondArg, keeping only rows modified after firstArg when that is
 * positive, and turns each row into a video MediaItem. Tasks 1 and 2 pass the arguments on to
 * other helpers and return Unit. A caller must pair stateIndex with matching argument types, since
 * each wrong cast throws ClassCastException.
 */
package app.coroutine

import android.content.ContentResolver
import android.content.ContentUris
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import app.content.model.MediaItem
import app.content.model.MediaType
import app.zenrono.ImageUtils
import app.media.parse.g1_2
import app.layout.y_2
import app.home.loader.d_2
import app.gesture.s1_2
import app.gesture.w2_2
import app.mescreen.pager.k
import app.mescreen.pager.l_2
import app.mescreen.pager.o_2

/**
 * limit is read only by task 0, while offset is the query offset in task 0, is handed to g1_2.a in
 * task 1 and is passed to o_2.f in task 2.
 */
class VideoQueryCoroutine(
    private val stateIndex: Int,
    private val limit: Int,
    private val offset: Int,
    private val firstArg: Any?,
    private val secondArg: Any?
) {

    suspend fun invoke(): Any? {
        // Any stateIndex other than 0 or 1, negatives included, runs updateScroll.
        return when (stateIndex) {
            0 -> this.queryVideos()
            1 -> this.loadFirstPage()
            else -> this.updateScroll()
        }
    }

    /**
     * Returns at most limit rows, starting at offset. A null cursor yields an empty list.
     */
    private suspend fun queryVideos(): List<MediaItem> {
        // A null firstArg is allowed here and means no date filter, and zero or negative values
        // are treated the same way below.
        val minDateModified = firstArg as Long?
        val self = secondArg as VideoRepository

        val context = self.context
        val results = mutableListOf<MediaItem>()

        // Only the collection that is queried depends on the SDK level, because item URIs below
        // are always built from self.videoUri.
        val collectionUri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) self.videoUri
            else MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.DURATION
        )

        // With a positive minDateModified, only rows modified after it are kept, oldest
        // modification first; otherwise every row is returned, newest added first. For example,
        // 5000 gives the selection "date_modified > ?" with "5000" as its one argument.
        val hasMinDate = minDateModified != null && minDateModified > 0
        val whereClause =
            if (hasMinDate) "${MediaStore.Video.Media.DATE_MODIFIED} > ?"
            else null
        val whereArgs =
            if (hasMinDate) arrayOf(minDateModified.toString())
            else null

        // From API 30 the limit, offset and sort go into a query Bundle, and below it they have to
        // be folded into the sortOrder string instead.
        val query =
            if (Build.VERSION.SDK_INT >= 30) {
                val sortColumns =
                    if (hasMinDate) arrayOf(MediaStore.Video.Media.DATE_MODIFIED)
                    else arrayOf(MediaStore.Video.Media.DATE_ADDED)

                val sortDirection =
                    if (hasMinDate) ContentResolver.QUERY_SORT_DIRECTION_ASCENDING
                    else ContentResolver.QUERY_SORT_DIRECTION_DESCENDING

                val queryArgs = Bundle().apply {
                    if (whereClause != null) {
                        putString(ContentResolver.QUERY_ARG_SQL_SELECTION, whereClause)
                        putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, whereArgs)
                    }
                    putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, sortColumns)
                    putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, sortDirection)
                    // The limit is always set on this path, even when limit is Int.MAX_VALUE.
                    putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
                    putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
                }
                context.contentResolver.query(collectionUri, projection, queryArgs, null)
            } else {
                val baseSort =
                    if (hasMinDate) "${MediaStore.Video.Media.DATE_MODIFIED} ASC"
                    else "${MediaStore.Video.Media.DATE_ADDED} DESC"

                // On this path Int.MAX_VALUE in limit means no limit, so no LIMIT clause is added.
                // For example, limit 50 and offset 100 give "date_added DESC LIMIT 50 OFFSET 100".
                val sortOrder =
                    if (limit < Int.MAX_VALUE) "$baseSort LIMIT $limit OFFSET $offset"
                    else baseSort

                context.contentResolver.query(collectionUri, projection, whereClause, whereArgs, sortOrder)
            }

        query?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val nameCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val bucketIdCol = ImageUtils.getColumnIndexOrNull(cursor, MediaStore.Video.Media.BUCKET_ID)
            val bucketNameCol = ImageUtils.getColumnIndexOrNull(cursor, MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
            val dateAddedCol = ImageUtils.getColumnIndexOrNull(cursor, MediaStore.Video.Media.DATE_ADDED)
            val dateModifiedCol = ImageUtils.getColumnIndexOrNull(cursor, MediaStore.Video.Media.DATE_MODIFIED)
            val sizeCol = ImageUtils.getColumnIndexOrNull(cursor, MediaStore.Video.Media.SIZE)
            val widthCol = ImageUtils.getColumnIndexOrNull(cursor, MediaStore.Video.Media.WIDTH)
            val heightCol = ImageUtils.getColumnIndexOrNull(cursor, MediaStore.Video.Media.HEIGHT)
            val durationCol = ImageUtils.getColumnIndexOrNull(cursor, MediaStore.Video.Media.DURATION)

            while (cursor.moveToNext()) {
                // Rows with a null _ID are skipped, so the list can hold fewer than limit items
                // even when the cursor returns limit rows.
                val id = if (cursor.isNull(idCol)) null else cursor.getLong(idCol)
                if (id != null) {
                    val itemUri = ContentUris.withAppendedId(self.videoUri, id)

                    // bucketId falls back to 0 when the column is missing or its value is null,
                    // unlike the other optional fields, which stay null.
                    val bucketId = bucketIdCol?.let { if (cursor.isNull(it)) null else cursor.getLong(it) } ?: 0L
                    val bucketName = bucketNameCol?.let { if (cursor.isNull(it)) null else cursor.getString(it) }
                    val duration = durationCol?.let { if (cursor.isNull(it)) null else cursor.getLong(it) }

                    results.add(
                        MediaItem(
                            id = id,
                            uri = itemUri.toString(),
                            displayName = if (cursor.isNull(nameCol)) null else cursor.getString(nameCol),
                            dateAddedMs = dateAddedCol?.let { if (cursor.isNull(it)) null else cursor.getLong(it) },
                            dateModifiedMs = dateModifiedCol?.let { if (cursor.isNull(it)) null else cursor.getLong(it) },
                            sizeBytes = sizeCol?.let { if (cursor.isNull(it)) null else cursor.getLong(it) },
                            width = widthCol?.let { if (cursor.isNull(it)) null else cursor.getInt(it) },
                            height = heightCol?.let { if (cursor.isNull(it)) null else cursor.getInt(it) },
                            bucketId = bucketId,
                            bucketName = bucketName,
                            mediaType = MediaType.VIDEO,
                            durationMs = duration
                        )
                    )
                }
            }
        }

        return results
    }

    /**
     * Requires firstArg to be an s1_2, secondArg an o_2 and secondArg.f.value a k, and passes
     * offset and the constant 100 through unchanged.
     */
    private suspend fun loadFirstPage() {
        g1_2.a(
            y_2(firstArg as s1_2, secondArg as o_2, 1),
            offset,
            100,
            (secondArg.f.value as k).i
        )
    }

    // Centres the given item in the viewport, or jumps to the index when no item is known.
    private suspend fun updateScroll() {
        val self = secondArg as o_2
        // Both casts run before the branch, so a non-null firstArg of any other type throws even
        // though the index path would not use it.
        val matchedItem = firstArg as l_2?

        if (matchedItem != null) {
            val viewportHeight = self.h().m
            // Integer halving truncates before the float conversion: o 400, p 201 and m 600 give a
            // centre of 400 + 100 = 500 and a target of 500 - 300 = 200.0.
            val targetCenter = matchedItem.o + (matchedItem.p / 2)
            w2_2.e(
                self,
                (targetCenter - viewportHeight / 2).toFloat(),
                d_2.r(0.0f, 0.0f, null, 7)
            )
        } else {
            o_2.f(self, offset)
        }
    }
}
