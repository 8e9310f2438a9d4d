package app.home

import androidx.lifecycle.viewModelScope
import app.media.player
import b8.p0
import b8.t0_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import j8.a0_2
import kotlinx.coroutines.launch

class PlayerEventListener(
    private val pool: PlayerPool,
    private val player: a0_2
) : t0_2 {

    override fun g(state: Int) {
        // On state 4, replaces any pending full refresh with an immediate one; otherwise re-assigns
        // only this player, matched by identity.
        if (state == 4) {
            val fullRefresh = pool.refreshRequested.get()
            pool.refreshJob?.cancel()
            pool.refreshRequested.set(false)
            pool.viewModelScope.launch {
                pool.updatePlayers { fullRefresh || it.player === player }
            }
        }
    }

    override fun q(error: p0) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
