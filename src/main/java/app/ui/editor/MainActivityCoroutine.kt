package app.ui.editor

import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class MainActivityCoroutine(
    private val activity: tap.photo.boost.restoration.MainActivity,
) {
    suspend fun observeLanguage() {
        // Collection starts at STARTED, is cancelled when the activity stops, and restarts on the
        // next start.
        activity.lifecycle.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
        ) {
            collectLanguage()
        }
    }

    /**
     * collectLatest drops an older value's handling once a newer one arrives.
     */
    private suspend fun collectLanguage() {
        activity.appLanguageManager
            .language
            .collectLatest { enabled -> activity.edgeToEdgeEnabled = enabled }
    }

    suspend fun clearKeepScreenOn() {
        // Stop keeping the screen on once 40 seconds have passed.
        delay(
            40000L,
        )
        // If this coroutine is cancelled during the delay, the flag stays set.
        activity.window
            .clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            )
    }
}
