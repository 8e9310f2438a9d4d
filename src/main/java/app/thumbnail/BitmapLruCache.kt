/*
 * An LRU bitmap cache whose maxSize is counted in bytes, using each bitmap's byteCount.
 */
package app.thumbnail

import android.graphics.Bitmap
import android.util.LruCache

/** 帧缓存 */
class BitmapLruCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
    override fun sizeOf(key: String, value: Bitmap): Int {
        return value.byteCount
    }
}
