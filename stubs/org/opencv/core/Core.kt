// Stands in for OpenCV's Core class (its native library opencv_java4 is absent on this host): only
// the build-information text the Application logs after a successful native load.
package org.opencv.core

object Core {
    /** OpenCV's build information, one item a line. */
    @JvmStatic
    fun b(): String = "OpenCV stand-in: no native library"
}
