package confetti

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import app.support.composeIn

/** The celebration's feel while the confetti plays: one haptic tick when it starts ([strong]: the onboarding's long press). */
object ConfettiEffect {
    @JvmStatic
    fun play(kind: Int, composer: Composer, strong: Boolean) = composeIn(composer) {
        val haptics = LocalHapticFeedback.current
        LaunchedEffect(Unit) {
            haptics.performHapticFeedback(if (strong) HapticFeedbackType.LongPress else HapticFeedbackType.TextHandleMove)
        }
    }
}
