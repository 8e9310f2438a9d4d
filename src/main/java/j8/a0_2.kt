// Media3's ExoPlayer and its builder under their shrunk names, and the player members the
// preset-player pool calls under shrunk names, joined to the real ones. Kotlin callers: `import j8.*`.
package j8

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

typealias a0_2 = ExoPlayer

typealias l_2 = ExoPlayer.Builder

/** build */
fun ExoPlayer.Builder.a(): ExoPlayer = build()

/** setRepeatMode */
fun ExoPlayer.W1(repeatMode: Int) = setRepeatMode(repeatMode)

/** prepare */
fun ExoPlayer.Z1() = prepare()

/** stop */
fun ExoPlayer.a2() = stop()

/** clearMediaItems */
fun ExoPlayer.O0() = clearMediaItems()

/** release */
fun ExoPlayer.P1() = release()

/** pause */
fun ExoPlayer.e1() = pause()

/** The player's listener set: n.a(listener) adds one. */
val ExoPlayer.n: Listeners get() = Listeners(this)

class Listeners(private val player: Player) {
    fun a(listener: Player.Listener) = player.addListener(listener)
}

/** removeListener */
fun ExoPlayer.Q1(listener: Player.Listener) = removeListener(listener)
