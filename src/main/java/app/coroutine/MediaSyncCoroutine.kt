/*
 * Extension functions on MediaSyncManager that query videos from the content provider and remove
 * the matching entries through the media DAO. runMediaSync picks a date bound based on granted
 * permissions. After the removal it runs orphan cleanup and favourite syncing. syncNewMedia bounds
 * its query by the latest added date and then calls addNewMedia.
 */
package app.coroutine

import android.content.pm.PackageManager
import android.os.Build
import logging.LoggerHolder
import permissions.PermissionHelper

suspend fun MediaSyncManager.runMediaSync(): Boolean {
    val applicationContext = context
    // True only on Android 14 or newer when user-selected visual media access is granted but
    // READ_MEDIA_IMAGES is not.
    val needsLimitedMode =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                PermissionHelper.checkSelfPermission(
                    applicationContext.applicationContext,
                    "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                ) == PackageManager.PERMISSION_GRANTED &&
                PermissionHelper.checkSelfPermission(
                    applicationContext.applicationContext,
                    "android.permission.READ_MEDIA_IMAGES"
                ) != PackageManager.PERMISSION_GRANTED

    LoggerHolder.logger.logWarn()
    // In limited mode the query gets null instead of the stored maximum date taken.
    val videos = if (needsLimitedMode) {
        mediaContentProvider.queryVideos(Int.MAX_VALUE, 0, null)
    } else {
        val maxDateTaken = mediaFileDao.getMaxDateTaken()
        mediaContentProvider.queryVideos(Int.MAX_VALUE, 0, maxDateTaken)
    }
    // Face detection is scheduled only when the query returned at least one video.
    if (videos.isNotEmpty()) {
        mediaFileDao.removeMediaFiles(videos)
        scheduleFaceDetection()
    }
    removeOrphanedMedia()
    syncFavoriteStatus()
    // Returns true on every path that does not throw.
    return true
}

private suspend fun MediaSyncManager.syncNewMedia(): Boolean {
    LoggerHolder.logger.logWarn()
    // Uses the latest added date rather than the maximum date taken that runMediaSync uses.
    val maxDateTaken = mediaFileDao.getLatestAddedDate()
    val videos = mediaContentProvider.queryVideos(
        Int.MAX_VALUE,
        0,
        maxDateTaken
    )
    LoggerHolder.logger.logWarn()
    if (videos.isNotEmpty()) {
        mediaFileDao.removeMediaFiles(videos)
    }
    // addNewMedia runs even when the query returned nothing.
    addNewMedia()
    return true
}
