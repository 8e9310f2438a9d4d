package app.player

import android.content.Context

/** The player pool as SwitchFunction0 kind 15 builds its players: in [context] (PlayerPoolViewModel). */
interface PlayerPlayerPool {
    val context: Context
}
