package dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.content.entities.MediaType
import app.content.model.MediaFileEntity

/**
 * The device photos and videos the app has indexed, with their face-check state (Room DAO code,
 * written against the Room runtime as its generated code would be).
 */
class MediaFileDao(@JvmField val database: RoomDatabase) {

    /** Photos not yet checked for a face, most recently modified first. */
    suspend fun getAllUnchecked(): List<MediaFileEntity> =
        @Suppress("UNCHECKED_CAST")
        performSuspending(database, true, false, app.r8.n0_2(this, 16) as (SQLiteConnection) -> List<MediaFileEntity>)

    /** Writes each file's row back (matched by id). */
    suspend fun updateAll(files: List<MediaFileEntity>) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "UPDATE OR ABORT `media_files` SET `id` = ?,`contentUri` = ?,`displayName` = ?,`dateAdded` = ?,`dateModified` = ?,`size` = ?,`width` = ?,`height` = ?,`albumId` = ?,`albumName` = ?,`hasValidFace` = ?,`isFaceChecked` = ?,`isFavorite` = ?,`durationMs` = ?,`mediaType` = ? WHERE `id` = ?"
            ).use { statement ->
                for (file in files) {
                    bindMediaFileRow(statement, file)
                    statement.bindLong(16, file.id)
                    statement.step()
                    statement.reset()
                }
            }
        }
    }

    internal fun readMediaFiles(statement: SQLiteStatement): List<MediaFileEntity> {
        fun col(name: String) = getColumnIndexOrThrow(statement, name)
        fun long(i: Int) = if (statement.isNull(i)) null else statement.getLong(i)
        val id = col("id"); val uri = col("contentUri"); val name = col("displayName")
        val added = col("dateAdded"); val modified = col("dateModified"); val size = col("size")
        val width = col("width"); val height = col("height"); val albumId = col("albumId")
        val album = col("albumName"); val face = col("hasValidFace"); val checked = col("isFaceChecked")
        val favorite = col("isFavorite"); val duration = col("durationMs"); val type = col("mediaType")
        val result = ArrayList<MediaFileEntity>()
        while (statement.step()) {
            result.add(
                MediaFileEntity(
                    statement.getLong(id), statement.textOrNull(uri), statement.textOrNull(name),
                    long(added), long(modified), long(size)?.toInt(), long(width)?.toInt(), long(height)?.toInt(),
                    statement.getLong(albumId), statement.textOrNull(album),
                    statement.getLong(face) != 0L, statement.getLong(checked) != 0L, statement.getLong(favorite) != 0L,
                    long(duration), MediaType.valueOf(statement.getText(type))
                )
            )
        }
        return result
    }

    companion object {
        /** A stored media type (n0_2 kind 16 reads the column through it). */
        @JvmStatic
        fun toMediaType(value: String): MediaType = MediaType.valueOf(value)
    }
}

internal fun SQLiteStatement.bindLongOrNull(index: Int, value: Long?) {
    if (value == null) bindNull(index) else bindLong(index, value)
}

/** Binds a media_files row's 15 columns, in table order, to the statement's first 15 parameters. */
internal fun bindMediaFileRow(statement: SQLiteStatement, file: MediaFileEntity) {
    statement.bindLong(1, file.id)
    statement.bindTextOrNull(2, file.contentUri)
    statement.bindTextOrNull(3, file.displayName)
    statement.bindLongOrNull(4, file.dateAdded)
    statement.bindLongOrNull(5, file.dateModified)
    statement.bindLongOrNull(6, file.size?.toLong())
    statement.bindLongOrNull(7, file.width?.toLong())
    statement.bindLongOrNull(8, file.height?.toLong())
    statement.bindLong(9, file.albumId)
    statement.bindTextOrNull(10, file.albumName)
    statement.bindLong(11, if (file.hasValidFace) 1L else 0L)
    statement.bindLong(12, if (file.isFaceChecked) 1L else 0L)
    statement.bindLong(13, if (file.isFavorite) 1L else 0L)
    statement.bindLongOrNull(14, file.durationMs)
    statement.bindText(15, file.mediaType.name)
}
