/*
 * Reuses mutable RGB_565 bitmaps of one size to avoid repeated allocation, keeping at most maxSize
 * free ones in a queue guarded by a single lock. obtain takes a queued bitmap if it is still
 * usable and matches the requested size, wiping it to transparent, or else allocates a new one.
 * release hands bitmaps back, and clear recycles everything and forgets the size. The size is
 * fixed by the first obtain after construction or clear, and both obtain and release compare
 * against it.
 */
package app.bitmap2

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import logging.AppLogger as AppLog

class BitmapPool(context: Context) {
    val freePool = ConcurrentLinkedQueue<Bitmap>()
    val lock = ReentrantLock()
    val maxSize: Int
    @Volatile var width = 0
    @Volatile var height = 0

    companion object {
        /**
         * Accepts null and already recycled bitmaps, and logs rather than throws on failure so the
         * pool's own cleanup paths keep going.
         */
        fun recycle(bitmap: Bitmap?) {
            try {
                if (bitmap != null && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
            } catch (e: Exception) {
                AppLog.error("Failed to recycle bitmap: ${e.message}")
            }
        }
    }

    init {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // Low-RAM devices (or under 2 GB total) keep a smaller pool
        maxSize = activityManager?.let {
            val isLowRam = it.isLowRamDevice
            val memoryInfo = ActivityManager.MemoryInfo().apply { it.getMemoryInfo(this) }
            val availableMemory = memoryInfo.totalMem / (1024.0 * 1024 * 1024)
            // E.g. 1.5 GB total gives 2, and 4 GB on a device not flagged low-RAM gives 3.
            val poolSize = if (isLowRam || availableMemory < 2) 2 else 3
            AppLog.info("Device RAM: %.2fGB, lowRam=$isLowRam, poolSize=$poolSize".format(availableMemory))
            poolSize
        } ?: run {
            AppLog.error("ActivityManager not available, using default pool size")
            3
        }
        AppLog.info("BitmapPool initialized with max size: $maxSize")
    }

    fun obtain(width: Int, height: Int): Bitmap? = lock.withLock {
        if (this.width == 0 || this.height == 0) { this.width = width; this.height = height }

        val bitmap = freePool.poll()
        val validBitmap = when {
            bitmap == null -> null
            bitmap.isRecycled -> null
            !bitmap.isMutable -> null
            // E.g. with the pool fixed at 100x100, obtain(200, 200) recycles a queued 100x100
            // bitmap and creates a fresh 200x200 one, which release later recycles too because it
            // does not match.
            bitmap.width != width || bitmap.height != height -> {
                AppLog.debug("Bitmap dimension mismatch (${bitmap.width} x ${bitmap.height} vs ${width} x ${height})")
                recycle(bitmap); null
            }
            else -> bitmap
        }

        if (validBitmap != null) {
            // A failed wipe is only logged, and the bitmap is still returned.
            try { validBitmap.eraseColor(Color.TRANSPARENT) } catch (e: Exception) { AppLog.error("Failed to clear bitmap: ${e.message}") }
            AppLog.debug("Reusing bitmap from pool (size=${freePool.size})"); validBitmap
        } else {
            AppLog.debug("Creating new bitmap ($width x $height)")
            try { Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565) } catch (e: OutOfMemoryError) { 
                AppLog.error("OOM on bitmap alloc, clearing pool and retrying: ${e.message}")
                // ReentrantLock lets clear() take the lock this thread already holds, and freeing
                // the queued bitmaps may leave room for the retry.
                clear()
                try { Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565) } catch (e: OutOfMemoryError) { 
                    AppLog.error("Failed again after clear: ${e.message}")
                    null 
                }
            }
        }
    }

    fun clear() { lock.withLock {
        AppLog.info("Clearing bitmap pool (${freePool.size})")
        freePool.forEach { recycle(it) }
        freePool.clear()
        width = 0; height = 0
    }}

    fun release(bitmap: Bitmap?) { lock.withLock {
        bitmap ?: return@withLock
        if (bitmap.isRecycled) return@withLock
        if (bitmap.width != width || bitmap.height != height) { recycle(bitmap); return@withLock }

        // Once maxSize bitmaps are queued, extras are recycled instead.
        if (freePool.size < maxSize) { freePool.offer(bitmap); AppLog.debug("Bitmap released to pool (size=${freePool.size})")
        } else { recycle(bitmap) }
    }}
}
