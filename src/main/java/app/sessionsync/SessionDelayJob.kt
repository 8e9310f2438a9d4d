package app.sessionsync

import app.core2.StartupDelay
import app.core2.ThreadSampler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import screenshot.ScreenshotManager

internal class SessionDelayJob(private val owner: SessionLifecycleObserver) {

    suspend fun run(scope: CoroutineScope) {
        // A zero or negative delay skips the wait and goes straight to session start.
        if (StartupDelay.millis > 0L) {
            if (ScreenshotManager.instance == null) {
                ScreenshotManager.instance = ScreenshotManager()
            }
            ScreenshotManager.instance!!.flags.delayed = true
            owner.sessionRepository.d(true)
            delay(StartupDelay.millis)
            ThreadSampler.sample(scope)
            // Cleared after one wait, so a later run starts without delay.
            StartupDelay.millis = 0L
            owner.sessionRepository.d(false)
            if (ScreenshotManager.instance == null) {
                ScreenshotManager.instance = ScreenshotManager()
            }
            ScreenshotManager.instance!!.flags.pending = false
        }
        // Session start always runs on the main thread, with or without a delay.
        withContext(Dispatchers.Main) {
            SessionInitAction(this)
        }
    }
}
