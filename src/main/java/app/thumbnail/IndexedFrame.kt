package app.thumbnail

import android.graphics.Bitmap

/** 带索引的帧 */
data class IndexedFrame(val index: Int, val bitmap: Bitmap) {
    /** The frame loader hands the bitmap first. */
    constructor(bitmap: Bitmap, index: Int) : this(index, bitmap)
}
