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
