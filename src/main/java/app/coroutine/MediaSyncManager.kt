/*
 * Reconciles stored media ids with the device's media store and derives gallery categories from
 * the stored data. Each sync method reads ids or favorite flags through the content resolver or
 * the provider wrapper, compares them with what the DAO returns, and writes back only the
 * differences. Deletions go in batches of at most 999 ids, and favorite updates run inside one
 * Room transaction. getCategories combines DAO presence checks with the provider's folder list,
 * and scheduleFaceDetection hands face work to a uniquely named WorkManager job.
 */
package app.coroutine

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.room.withTransaction
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dao.MediaFileDao as MediaFileRepository
import app.face.mnn.MnnFaceDetector
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.LoggerHolder
import app.photo.IMAGE_MIME_TYPES
import performance.PerformanceConfig
import tap.photo.boost.restoration.features.media_picker.data.worker.FaceDetectionWorker
import tap.photo.boost.restoration.main_data.data.local.db.MainDatabase

class MediaSyncManager(
    val mediaFileDao: MediaFileRepository,
    private val appDatabase: MainDatabase,
    val applicationContext: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val faceDetectionByPerformance: PerformanceConfig,
    private val mnnFaceDetector: MnnFaceDetector,
    val mediaContentProvider: VideoRepository
) {

    /**
     * Deletes stored ids that no longer match an image of a supported MIME type on the device; if
     * the query returns a null cursor, the device set stays empty and every stored id is removed.
     */
    internal suspend fun removeOrphanedMedia() {
        val deviceIds = ArrayList<Long>()
        val projection = arrayOf("_id")
        val selectionArgs = IMAGE_MIME_TYPES
        // One clause per supported type, matched through the selection arguments
        val selection = selectionArgs.joinToString(" or ") { "mime_type = ?" }
        // API 30 and later pass the selection and an ascending sort (direction 0) through a
        // query-args Bundle; older releases use the string-based query overload with "_id ASC".
        val cursor = if (Build.VERSION.SDK_INT >= 30) {
            val queryArgs = Bundle()
            queryArgs.putString("android:query-arg-sql-selection", selection)
            queryArgs.putStringArray("android:query-arg-sql-selection-args", selectionArgs)
            queryArgs.putStringArray("android:query-arg-sort-columns", arrayOf("_id"))
            queryArgs.putInt("android:query-arg-sort-direction", 0)
            mediaContentProvider.context.contentResolver
                .query(mediaContentProvider.imagesUri, projection, queryArgs, null)
        } else {
            mediaContentProvider.context.contentResolver
                .query(mediaContentProvider.imagesUri, projection, selection, selectionArgs, "_id ASC")
        }
        cursor?.use {
            val idColumn = it.getColumnIndexOrThrow("_id")
            while (it.moveToNext()) {
                val id = if (it.isNull(idColumn)) null else it.getLong(idColumn)
                if (id != null) {
                    deviceIds.add(id)
                }
            }
        }
        val deviceMediaIds = deviceIds.toSet()
        val dbMediaIds = mediaFileDao.getAllMedia().toSet()
        val mediaToRemove = dbMediaIds.filterNot { it in deviceMediaIds }
        if (mediaToRemove.isEmpty()) {
            return
        }
        LoggerHolder.logger.logVerbose("Removing using batches ${mediaToRemove.size} IDs: $mediaToRemove")
        // Batching keeps each delete within 999 bound parameters; 2,500 ids run as batches of 999,
        // 999 and 502.
        mediaToRemove.chunked(999).forEach { batch ->
            mediaFileDao.deleteMediaFiles(batch)
        }
    }

    /**
     * Collects every video id with no filter and deletes the stored ids missing from that set, in
     * batches.
     */
    internal suspend fun addNewMedia() {
        val deviceIds = ArrayList<Long>()
        val projection = arrayOf("_id")
        val cursor = mediaContentProvider.context.contentResolver
            .query(mediaContentProvider.videosUri, projection, null, null, null)
        cursor?.use {
            val idColumn = it.getColumnIndexOrThrow("_id")
            while (it.moveToNext()) {
                val id = if (it.isNull(idColumn)) null else it.getLong(idColumn)
                if (id != null) {
                    deviceIds.add(id)
                }
            }
        }
        val deviceMediaIds = deviceIds.toSet()
        val dbMediaIds = mediaFileDao.getAllMedia()
        val toRemove = dbMediaIds.filterNot { it in deviceMediaIds }
        if (toRemove.isNotEmpty()) {
            LoggerHolder.logger.logVerbose("Removing ${toRemove.size} IDs")
            toRemove.chunked(999).forEach { batch ->
                mediaFileDao.deleteMediaFiles(batch)
            }
        }
    }

    internal suspend fun syncFavoriteStatus() {
        // Favorite status is only read from the device on API 30 and later; on older releases the
        // stored flags stay untouched.
        if (Build.VERSION.SDK_INT < 30) return
        val dbFavorites = mediaFileDao.getFavoriteStatusData().associateBy { it.id }
        val deviceFavorites = withContext(mediaContentProvider.dispatcher) {
            mediaContentProvider.fetchFavoriteStatus()
        }.associateBy { it.id }
        // Ids known to only one side are ignored; a row changes only when both sides have it and
        // the flags differ, e.g. stored false and device true for id 5 yields (5, true).
        val changes = deviceFavorites.entries
            .filter { (id, deviceFav) ->
                dbFavorites[id]?.let { dbFav -> dbFav.isFavorite != deviceFav.isFavorite } ?: false
            }
            .map { (id, deviceFav) -> id to deviceFav.isFavorite }
        if (changes.isNotEmpty()) {
            // All updates commit together, so an exception partway through rolls back every
            // favorite change in the list.
            appDatabase.withTransaction {
                changes.forEach { (id, isFav) ->
                    mediaFileDao.updateFavoriteStatus(id, isFav)
                }
            }
        }
    }

    /**
     * Builds labels in a fixed order: Recents, Favorites and Faces, each only when the DAO reports
     * matching rows, followed by the device folders in the order the provider returns them.
     */
    suspend fun getCategories(): List<String> {
        val categories = mutableListOf<String>()
        if (mediaFileDao.doMediaFilesExistInRange()) {
            categories.add("Recents")
        }

        val hasFavorites = mediaFileDao.hasFavoriteFiles()
        if (hasFavorites) {
            categories.add("Favorites")
        }

        val hasFaces = mediaFileDao.hasFaceFiles()
        if (hasFaces) {
            categories.add("Faces")
        }

        val folders = withContext(mediaContentProvider.dispatcher) {
            mediaContentProvider.fetchAvailableFolders()
        }
        return categories + folders
    }

    fun scheduleFaceDetection() {
        val workRequest = OneTimeWorkRequestBuilder<FaceDetectionWorker>()
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.NOT_REQUIRED
                )
            ).build()
        // The unique name plus APPEND_OR_REPLACE chains a new request after any pending one of
        // this name, or replaces a chain that has already failed or been cancelled.
        WorkManager.getInstance(applicationContext)
            .enqueueUniqueWork(
                "FaceDetectionWorker",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                workRequest
            )
    }
}
