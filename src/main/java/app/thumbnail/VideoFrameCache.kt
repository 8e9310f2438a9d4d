/*
 * Produces 200-pixel-tall video thumbnails and keeps encoded frames in a disk cache. On Android Q
 * and later, loadVideoFrame asks the ContentResolver for a thumbnail. On older versions it
 * resolves the Uri to a file path and scales the ThumbnailUtils output with scaleToHeight.
 * readCachedFrame and writeCachedFrame share one lock and store JPEGs under the cache directory,
 * each named by the MD5 of its key. Reads refresh a file's modification time, and each write trims
 * the directory back to MAX_CACHE_SIZE, oldest files first.
 */
package app.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import app.logging.LoggerHolder
import java.io.File
import java.security.MessageDigest
import java.util.Locale
import kotlin.math.roundToInt

internal object VideoFrameCache {
    private const val THUMB_HEIGHT = 200
    /**
     * 24 MiB, which is 25,165,824 bytes, is the limit for the disk cache.
     */
    private const val MAX_CACHE_SIZE = 24 * 1024 * 1024

    @JvmField
    val frameCache = BitmapLruCache(8 * 1024 * 1024)

    @JvmStatic
    fun loadVideoFrame(context: Context, uri: Uri, thumbWidth: Int?): Bitmap? {
        val windowSize = Size(thumbWidth!!, THUMB_HEIGHT)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return try {
                // This result is returned as the platform gives it, without scaleToHeight;
                // thumbWidth is used only on this path.
                context.contentResolver.loadThumbnail(uri, windowSize, null)
            } catch (e: Exception) {
                LoggerHolder.logger.logWtf()
                null
            }
        }

        // Lowercasing with a fixed locale makes the scheme match regardless of case.
        val videoPath = when (uri.scheme?.lowercase(Locale.US)) {
            "file" -> uri.path
            "content" -> try {
                context.contentResolver.query(
                    uri, arrayOf(MediaStore.Video.Media.DATA),
                    null, null, null
                )?.use { cursor ->
                    val columnIndex =
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                    // If the query returns no rows, the path stays null.
                    if (cursor.moveToFirst()) cursor.getString(columnIndex) else null
                }
            } catch (e: Exception) {
                LoggerHolder.logger.logWtf()
                null
            }
            else -> null
        }

        val bitmap = if (videoPath.isNullOrBlank()) {
            null
        } else {
            try {
                ThumbnailUtils.createVideoThumbnail(
                    videoPath,
                    MediaStore.Images.Thumbnails.MINI_KIND
                )?.let(::scaleToHeight)
            } catch (e: Exception) {
                LoggerHolder.logger.logWtf()
                null
            }
        }

        return bitmap
    }

    val lock = Any()

    @JvmStatic
    fun readCachedFrame(context: Context, key: String): Bitmap? = synchronized(lock) {
        val file = getCacheFile(context, key)
        if (!file.exists()) return null
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        // An undecodable file is deleted so that the key reads as a miss and a later write can
        // store it again.
        if (bitmap == null) {
            file.delete()
            return null
        }
        // Touching the file marks it as recently used, so trimCacheDir removes it after older
        // entries.
        file.setLastModified(System.currentTimeMillis())
        bitmap
    }

    @JvmStatic
    fun writeCachedFrame(context: Context, key: String, bitmap: Bitmap) {
        synchronized(lock) {
            val file = getCacheFile(context, key)
            // The first frame stored for a key is kept, and later writes for that key are ignored.
            if (file.exists()) return
            // Writing to a .tmp file and then renaming it keeps a half-written JPEG from appearing
            // under the final name.
            val tmpFile = File(file.parentFile, "${file.name}.tmp")
            try {
                tmpFile.outputStream().use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)
                }
                if (!tmpFile.renameTo(file)) {
                    tmpFile.delete()
                }
                trimCacheDir(file.parentFile)
            } catch (e: Exception) {
                LoggerHolder.logger.logWtf()
                tmpFile.delete()
            }
        }
    }

    fun getCacheFile(context: Context, key: String): File {
        val dir = File(context.cacheDir, "video_trim_frames").apply { if (!exists()) mkdirs() }
        val md5 = MessageDigest.getInstance("MD5")
            .digest(key.toByteArray())
            .joinToString("") { "%02x".format(it) }
        return File(dir, "$md5.jpg")
    }

    @JvmStatic
    fun scaleToHeight(bitmap: Bitmap): Bitmap {
        if (bitmap.height == THUMB_HEIGHT) {
            return bitmap
        }
        // This keeps the aspect ratio: a 320x180 frame gives 320 / 180 * 200 = 355.6, which rounds
        // to 356.
        val width = (bitmap.width.toFloat() / bitmap.height * THUMB_HEIGHT).roundToInt()
        return Bitmap.createScaledBitmap(bitmap, width.coerceAtLeast(1), THUMB_HEIGHT, true)
    }

    fun trimCacheDir(dir: File) {
        val files = dir.listFiles() ?: return
        var totalSize = files.sumOf { it.length() }
        if (totalSize <= MAX_CACHE_SIZE) return

        // The oldest modified files go first. A failed delete leaves the total unchanged, and the
        // loop moves on to the next file.
        files.sortedBy { it.lastModified() }.forEach { file ->
            if (totalSize <= MAX_CACHE_SIZE) return
            val fileSize = file.length()
            if (file.delete()) totalSize -= fileSize
        }
    }
}
