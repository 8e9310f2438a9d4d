package app.camlog

import androidx.camera.core.Logger

/** CameraX's logger under the names the decompiled tree calls. */
object CameraLog {
    fun debug(tag: String, message: String) = Logger.d(tag, message)

    fun warn(tag: String, message: String) = Logger.w(tag, message)
}
