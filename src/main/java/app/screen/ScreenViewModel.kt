package app.screen

import app.flow2.CoroutineLauncher
import app.media.parse.CoroutineTask

/**
 * What PhotoActionContinuation's caseFour starts on a screen, each in its own coroutine started at once on the calling
 * thread: a background action and the handling of the deep link the screen was opened with. Written from that call
 * alone: no file of the tree implements it or builds caseFour's values (its two arguments are merged lambda types).
 */
interface ScreenViewModel {
    suspend fun performScreenBackgroundAction(launcher: CoroutineLauncher)

    suspend fun handleInitialDeepLink(task: CoroutineTask)
}
