package app.actions

import android.os.Handler
import android.os.Looper

/** A screen's pending UI actions: each [post]ed action runs on the main thread after the current one, in order. */
class ActionQueue {
    private val handler = Handler(Looper.getMainLooper())

    fun post(action: () -> Unit) {
        handler.post(action)
    }
}
