package app.dispatch

import androidx.camera.core.impl.utils.Threads

/** CameraX's main-thread check, under the name the capture node's callbacks (app.dispatch6.Dispatcher kinds 25, 27) call. */
object AbstractEncoderStub {
    @JvmStatic
    fun checkMainThread() = Threads.checkMainThread()
}
