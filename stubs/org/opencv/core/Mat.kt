// Stand-in for OpenCV's Mat (OpenCV's native part can't load on this host): an image matrix
// whose pixels live on the Java heap, registered under a handle that plays the native address.
package org.opencv.core

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class Mat() {
    /** Height, width and channel count (1 = grey or mask, 3 = RGB, 4 = RGBA). */
    var rows = 0
    var cols = 0
    var channels = 4

    /** One packed ARGB int a pixel; a 1-channel Mat keeps its value in the blue byte. */
    var pixels = IntArray(0)

    /** The handle under which native-style calls find this Mat (the native address). */
    @JvmField
    val a: Long = nextHandle.incrementAndGet()

    init {
        registry[a] = this
    }

    constructor(rows: Int, cols: Int, channels: Int) : this() {
        create(rows, cols, channels)
    }

    val nativeObj: Long get() = a

    /** Mat(size, scalar): [size] (width x height), 3 channels, every pixel [scalar]'s first three values (R, G, B). */
    constructor(size: app.geometry.Size2, scalar: app.geometry.Vector4) : this(size.height.toInt(), size.width.toInt(), 3) {
        val v = (scalar.clone() as app.geometry.Vector4).values
        pixels.fill((0xFF shl 24) or (v[0].toInt() shl 16) or (v[1].toInt() shl 8) or v[2].toInt())
    }

    /** The Mat this one is a region of (submat), and where the region starts in it. */
    private var parent: Mat? = null
    private var rowOffset = 0
    private var colOffset = 0

    fun create(rows: Int, cols: Int, channels: Int) {
        this.rows = rows
        this.cols = cols
        this.channels = channels
        pixels = IntArray(rows * cols)
    }

    /** channels() */
    fun a(): Int = channels

    /** cols() */
    fun c(): Int = cols

    /** rows() */
    fun j(): Int = rows

    /** empty() */
    fun f(): Boolean = rows == 0 || cols == 0

    /** width() */
    fun m(): Int = cols

    /** height() */
    fun g(): Int = rows

    /** isContinuous(): a whole Mat is; a region of a wider one is not. */
    fun h(): Boolean = parent == null || parent!!.cols == cols

    /** clone(): a whole copy. */
    fun clone(): Mat = Mat().also { d(it) }

    /** copyTo(): [dst] gets this Mat's pixels; a region [dst] writes them into its parent. */
    fun d(dst: Mat) {
        val target = dst.parent
        if (target == null) {
            dst.create(rows, cols, channels)
            pixels.copyInto(dst.pixels)
            return
        }
        require(dst.rows == rows && dst.cols == cols) { "copyTo a region of another size" }
        for (y in 0 until rows) pixels.copyInto(target.pixels, (dst.rowOffset + y) * target.cols + dst.colOffset, y * cols, (y + 1) * cols)
    }

    /** submat(0, rowEnd, 0, colEnd): the top left region; copying into it writes into this Mat. */
    fun l(rowEnd: Double, colEnd: Double): Mat = l(rowEnd.toInt(), colEnd.toInt())

    fun l(rowEnd: Int, colEnd: Int): Mat {
        val region = Mat(rowEnd, colEnd, channels)
        for (y in 0 until rowEnd) this.pixels.copyInto(region.pixels, y * colEnd, y * cols, y * cols + colEnd)
        region.parent = this
        return region
    }

    /** release() */
    fun i() {
        pixels = IntArray(0)
        rows = 0
        cols = 0
        registry.remove(a)
    }

    companion object {
        private val nextHandle = AtomicLong(0x1000)
        private val registry = ConcurrentHashMap<Long, Mat>()

        /** The Mat behind a native address. */
        @JvmStatic
        fun at(address: Long): Mat = registry[address] ?: throw IllegalArgumentException("No Mat at $address")
    }
}
