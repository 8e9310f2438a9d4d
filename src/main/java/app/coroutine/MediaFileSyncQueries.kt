package app.coroutine

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.content.actions.FavoriteProjection
import app.content.model.MediaFileEntity
import dao.MediaFileDao
import dao.bindMediaFileRow

// The media_files reads and writes of the gallery sync (app.coroutine.MediaSyncManager), with the
// tree's own SQL for each (its lowered DAO bodies sit in merged classes that stay out).

private suspend fun <R> MediaFileDao.read(sql: String, block: (SQLiteStatement) -> R): R =
    performSuspending(database, true, false) { connection -> connection.prepare(sql).use(block) }

private fun SQLiteStatement.longs(): List<Long> {
    val result = ArrayList<Long>()
    while (step()) if (!isNull(0)) result.add(getLong(0))
    return result
}

private fun SQLiteStatement.longOrNull(): Long? = if (step() && !isNull(0)) getLong(0) else null

private fun SQLiteStatement.exists(): Boolean = step() && !isNull(0) && getLong(0) != 0L

/** The stored photos' ids. */
suspend fun MediaFileDao.getAllMedia(): List<Long> = read("SELECT id FROM media_files WHERE mediaType = 'IMAGE'") { it.longs() }

/** The newest stored modification time (null when nothing is stored). */
suspend fun MediaFileDao.getMaxDateTaken(): Long? = read("SELECT MAX(dateModified) FROM media_files") { it.longOrNull() }

suspend fun MediaFileDao.getLatestAddedDate(): Long? =
    read("SELECT MAX(dateModified) FROM media_files WHERE mediaType = 'VIDEO'") { it.longOrNull() }

suspend fun MediaFileDao.getFavoriteStatusData(): List<FavoriteProjection> =
    read("SELECT id, isFavorite FROM media_files") { statement ->
        val result = ArrayList<FavoriteProjection>()
        while (statement.step()) result.add(FavoriteProjection(statement.getLong(0), statement.getLong(1) != 0L))
        result
    }

suspend fun MediaFileDao.doMediaFilesExistInRange(): Boolean =
    read("SELECT EXISTS(SELECT 1 FROM media_files WHERE mediaType = 'IMAGE' LIMIT 1)") { it.exists() }

suspend fun MediaFileDao.hasFavoriteFiles(): Boolean =
    read("SELECT EXISTS(SELECT 1 FROM media_files WHERE mediaType = 'IMAGE' AND isFavorite = 1 LIMIT 1)") { it.exists() }

suspend fun MediaFileDao.hasFaceFiles(): Boolean =
    read("SELECT EXISTS(SELECT 1 FROM media_files WHERE mediaType = 'IMAGE' AND hasValidFace = 1 LIMIT 1)") { it.exists() }

suspend fun MediaFileDao.updateFavoriteStatus(id: Long, isFavorite: Boolean) {
    performSuspending(database, false, true) { connection ->
        connection.prepare("UPDATE media_files SET isFavorite = ? WHERE id = ?").use {
            it.bindLong(1, if (isFavorite) 1L else 0L)
            it.bindLong(2, id)
            it.step()
        }
    }
}

/** Deletes all given ids in one statement. */
suspend fun MediaFileDao.deleteMediaFiles(ids: List<Long>) {
    performSuspending(database, false, true) { connection ->
        connection.prepare("DELETE FROM media_files WHERE id IN (" + ids.joinToString(",") { "?" } + ")").use {
            ids.forEachIndexed { index, id -> it.bindLong(index + 1, id) }
            it.step()
        }
    }
}

/**
 * Stores the given device files (the tree's name for the insert; a file already stored is
 * replaced, so a changed photo is checked for a face again).
 */
suspend fun MediaFileDao.removeMediaFiles(files: List<MediaFileEntity>) {
    performSuspending(database, false, true) { connection ->
        connection.prepare(
            "INSERT OR REPLACE INTO `media_files` (`id`,`contentUri`,`displayName`,`dateAdded`,`dateModified`,`size`,`width`,`height`,`albumId`,`albumName`,`hasValidFace`,`isFaceChecked`,`isFavorite`,`durationMs`,`mediaType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        ).use { statement ->
            for (file in files) {
                bindMediaFileRow(statement, file)
                statement.step()
                statement.reset()
            }
        }
    }
}
