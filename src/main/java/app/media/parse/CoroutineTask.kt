package app.media.parse

import app.startup3.SuspendTask
import kotlin.coroutines.Continuation
import resolution.ResolutionProvider

/** The start's background task of kind 23: store the device's image resolution. */
class CoroutineTask(kind: Int, target: Any, continuation: Continuation<*>?) :
    SuspendTask({ (target as ResolutionProvider).update() })
