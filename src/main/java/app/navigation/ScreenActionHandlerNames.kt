// The library members ScreenActionHandler calls under other names, joined to the real ones.
package app.navigation

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.core.util.Consumer
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.MutableStateFlow

/** The activity's new-intent listeners: add registers one (ComponentActivity.addOnNewIntentListener). */
internal val ComponentActivity.newIntentListeners: NewIntentListeners get() = NewIntentListeners(this)

internal class NewIntentListeners(private val activity: ComponentActivity) {
    fun add(listener: Consumer<Intent>) = activity.addOnNewIntentListener(listener)
}

/** The player's listeners: add registers one (Player.addListener). */
internal val ExoPlayer.listeners: PlayerListeners get() = PlayerListeners(this)

internal class PlayerListeners(private val player: Player) {
    fun add(listener: Player.Listener) = player.addListener(listener)
}

/** Sets the state flow's value. */
internal fun <T> MutableStateFlow<T>.update(value: T) {
    this.value = value
}
