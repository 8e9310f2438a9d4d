package effects

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.util.Consumer
import androidx.media3.common.Player

/** What a DisposableEffect undoes when it leaves: kind 4 an activity's new-intent listener, 7 a player's listener (none without a player). */
class DisposableResult(private val kind: Int, private val target: Any?, private val argument: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            4 -> (target as ComponentActivity).removeOnNewIntentListener(argument as Consumer<Intent>)
            else -> (target as Player?)?.removeListener(argument as Player.Listener)
        }
    }
}
