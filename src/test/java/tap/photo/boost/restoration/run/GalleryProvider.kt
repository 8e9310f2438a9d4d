// Stands in for the device's media store (authority "media") in Robolectric, which has none:
// image and video rows in SQLite, files on disk, queried and written the way the app's gallery
// and save code do through ContentResolver and MediaStore.
package tap.photo.boost.restoration.run

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

class GalleryProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase
    private lateinit var store: File

    override fun onCreate(): Boolean = true

    /** Opens the gallery kept in [dir] (rows and files), creating it when new. */
    fun open(dir: File) {
        store = File(dir, "files").apply { mkdirs() }
        db = SQLiteDatabase.openOrCreateDatabase(File(dir, "media.db"), null)
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, " +
                "_display_name TEXT, title TEXT, mime_type TEXT, media_type INTEGER, _size INTEGER, " +
                "width INTEGER, height INTEGER, duration INTEGER, orientation INTEGER DEFAULT 0, description TEXT, " +
                "date_added INTEGER, date_modified INTEGER, datetaken INTEGER, bucket_id INTEGER, " +
                "bucket_display_name TEXT, relative_path TEXT, volume_name TEXT DEFAULT 'external_primary', " +
                "is_pending INTEGER DEFAULT 0, is_favorite INTEGER DEFAULT 0, is_trashed INTEGER DEFAULT 0)"
        )
        // A kept gallery's videos: their lengths, as on the run that put them in (the media framework forgets them).
        db.rawQuery("SELECT _id, duration FROM files WHERE duration IS NOT NULL", null).use {
            while (it.moveToNext()) registerDuration(it.getLong(0), it.getLong(1))
        }
    }

    /** Puts each image of [folder] into the gallery (once: a file already there is skipped). */
    fun addImages(folder: File) {
        val names = folder.listFiles()?.filter { it.isFile }?.sortedBy { it.name } ?: return
        for (file in names) {
            val mime = mimeOf(file.name) ?: continue
            db.rawQuery("SELECT _id FROM files WHERE _display_name = ?", arrayOf(file.name)).use {
                if (it.moveToFirst()) return@use
                val copy = File(store, file.name)
                file.copyTo(copy, overwrite = true)
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                values.put(MediaStore.MediaColumns.MIME_TYPE, mime)
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/" + folder.name + "/")
                val kind = if (mime.startsWith("video/")) "video" else "images"
                insertRow(Uri.parse("content://media/external_primary/$kind/media"), values, copy)
            }
        }
    }

    /** The content URI of the gallery row whose file is named [name]. */
    fun uriOf(name: String): Uri? =
        db.rawQuery("SELECT _id, media_type FROM files WHERE _display_name = ?", arrayOf(name)).use {
            if (!it.moveToFirst()) null
            else ContentUris.withAppendedId(
                if (it.getInt(1) == 3) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0)
            )
        }

    /** content://media/<volume>/<images|video|audio|file|downloads>/media/<id>: the type and id. */
    private fun parse(uri: Uri): Pair<Int?, Long?> {
        val seg = uri.pathSegments
        val type = when (seg.getOrNull(1)) {
            "images" -> 1
            "video" -> 3
            "audio" -> 2
            else -> null
        }
        val id = seg.lastOrNull()?.toLongOrNull()
        return type to id
    }

    private fun where(uri: Uri, selection: String?): String {
        val (type, id) = parse(uri)
        val parts = ArrayList<String>()
        if (type != null) parts.add("media_type = $type")
        if (id != null) parts.add("_id = $id")
        if (!selection.isNullOrBlank()) parts.add("($selection)")
        return if (parts.isEmpty()) "1" else parts.joinToString(" AND ")
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor = query(uri, projection, selection, selectionArgs, sortOrder, null, null)

    override fun query(
        uri: Uri, projection: Array<out String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?
    ): Cursor {
        val args = queryArgs ?: Bundle.EMPTY
        val sort = args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER)
            ?: args.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS)?.joinToString(", ") {
                it + if (args.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION) ==
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING) " DESC" else ""
            }
        val limit = if (args.containsKey(ContentResolver.QUERY_ARG_LIMIT)) args.getInt(ContentResolver.QUERY_ARG_LIMIT) else null
        val offset = if (args.containsKey(ContentResolver.QUERY_ARG_OFFSET)) args.getInt(ContentResolver.QUERY_ARG_OFFSET) else null
        val selection = args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION)
        val selectionArgs = args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS)
        return query(uri, projection, selection, selectionArgs, sort, limit, offset)
    }

    private fun query(
        uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
        sortOrder: String?, limit: Int?, offset: Int?
    ): Cursor {
        val cols = projection?.joinToString(", ") ?: "*"
        var sql = "SELECT $cols FROM files WHERE is_trashed = 0 AND " + where(uri, selection)
        if (!sortOrder.isNullOrBlank()) sql += " ORDER BY $sortOrder"
        if (limit != null) sql += " LIMIT $limit" + (if (offset != null) " OFFSET $offset" else "")
        val cursor = db.rawQuery(sql, selectionArgs?.map { it }?.toTypedArray())
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    override fun getType(uri: Uri): String? {
        val (_, id) = parse(uri)
        if (id == null) return null
        return db.rawQuery("SELECT mime_type FROM files WHERE _id = ?", arrayOf(id.toString())).use {
            if (it.moveToFirst()) it.getString(0) else null
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri = insertRow(uri, values ?: ContentValues(), null)

    private fun insertRow(uri: Uri, values: ContentValues, file: File?): Uri {
        val row = ContentValues(values)
        val (type, _) = parse(uri)
        val name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "item_${System.nanoTime()}"
        val mime = row.getAsString(MediaStore.MediaColumns.MIME_TYPE) ?: mimeOf(name) ?: "image/jpeg"
        val target = file ?: File(store, name).let { if (it.exists()) File(store, "${System.nanoTime()}_$name") else it }
        val now = System.currentTimeMillis()
        val bucket = (row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: "Pictures/").trimEnd('/').substringAfterLast('/')
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        row.put(MediaStore.MediaColumns.MIME_TYPE, mime)
        row.put(MediaStore.MediaColumns.DATA, target.absolutePath)
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, type ?: if (mime.startsWith("video/")) 3 else 1)
        if (!row.containsKey(MediaStore.MediaColumns.DATE_ADDED)) row.put(MediaStore.MediaColumns.DATE_ADDED, now / 1000)
        if (!row.containsKey(MediaStore.MediaColumns.DATE_MODIFIED)) row.put(MediaStore.MediaColumns.DATE_MODIFIED, now / 1000)
        if (!row.containsKey(MediaStore.MediaColumns.DATE_TAKEN)) row.put(MediaStore.MediaColumns.DATE_TAKEN, now)
        if (!row.containsKey(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)) row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, bucket)
        if (!row.containsKey(MediaStore.MediaColumns.BUCKET_ID)) row.put(MediaStore.MediaColumns.BUCKET_ID, bucket.hashCode().toLong())
        row.put("title", name.substringBeforeLast('.'))
        describe(target, row)
        val id = db.insertOrThrow("files", null, row)
        val inserted = ContentUris.withAppendedId(uri.buildUpon().path(uri.pathSegments.take(3).joinToString("/")).build(), id)
        // A video's length, as a device's media framework reads it from the file (the trimmer's trim step asks it).
        row.getAsLong(MediaStore.MediaColumns.DURATION)?.let { registerDuration(id, it) }
        context!!.contentResolver.notifyChange(uri, null)
        return inserted
    }

    private fun registerDuration(id: Long, duration: Long) {
        for (volume in listOf("external", "external_primary")) {
            val source = ContentUris.withAppendedId(Uri.parse("content://media/$volume/video/media"), id)
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(
                org.robolectric.shadows.util.DataSource.toDataSource(context!!, source), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "$duration",
            )
        }
    }

    /** Size and pixel size of the file, when it exists. */
    private fun describe(file: File, row: ContentValues) {
        if (!file.exists()) return
        row.put(MediaStore.MediaColumns.SIZE, file.length())
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, opts)
        if (opts.outWidth > 0) {
            row.put(MediaStore.MediaColumns.WIDTH, opts.outWidth)
            row.put(MediaStore.MediaColumns.HEIGHT, opts.outHeight)
        }
        // A video's length and frame size, as a device's media scanner fills them.
        if (mimeOf(file.name)?.startsWith("video/") == true) {
            standin.backend.VideoOps.durationMs(file)?.let { row.put(MediaStore.MediaColumns.DURATION, it) }
            standin.backend.VideoOps.frameSize(file)?.let { row.put(MediaStore.MediaColumns.WIDTH, it.first); row.put(MediaStore.MediaColumns.HEIGHT, it.second) }
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val count = db.update("files", values, where(uri, selection), selectionArgs)
        context!!.contentResolver.notifyChange(uri, null)
        return count
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val count = db.delete("files", where(uri, selection), selectionArgs)
        context!!.contentResolver.notifyChange(uri, null)
        return count
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val (_, id) = parse(uri)
        val path = db.rawQuery("SELECT _data FROM files WHERE _id = ?", arrayOf(id.toString())).use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: throw java.io.FileNotFoundException(uri.toString())
        val file = File(path)
        if (mode.contains('w')) file.parentFile?.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /** After the app wrote files through openFile: refresh the sizes of every row. */
    fun refresh() {
        db.rawQuery("SELECT _id, _data FROM files", null).use {
            while (it.moveToNext()) {
                val row = ContentValues()
                describe(File(it.getString(1) ?: continue), row)
                if (row.size() > 0) db.update("files", row, "_id = ?", arrayOf(it.getLong(0).toString()))
            }
        }
    }

    private fun mimeOf(name: String): String? = when (name.substringAfterLast('.').lowercase()) {
        "jpg", "jpeg" -> "image/jpeg"
        "png" -> "image/png"
        "webp" -> "image/webp"
        "gif" -> "image/gif"
        "heic" -> "image/heic"
        "mp4" -> "video/mp4"
        "webm" -> "video/webm"
        else -> null
    }
}
