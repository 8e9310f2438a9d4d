/*
 * Holds two helpers for the pool. PlayerPoolAction passes items with no video id, or whose session
 * id isn't pending for their video; PlayersLifecycleAction calls e1 on every pooled player.
 */
package app.home

import androidx.lifecycle.x_2
import app.media.*
import j8.e1

class PlayerPoolAction(
    private val pool: PlayerPool
) : Function1<MainItem, Boolean> {
    override fun invoke(item: MainItem): Boolean {
        val videoId = item.videoId ?: return true
        val sessionIds = pool.pendingIds[videoId]
        return sessionIds == null || item.sessionId !in sessionIds
    }

}

class PlayersLifecycleAction(
    private val pool: PlayerPool
) : Function1<x_2, Unit> {
    override fun invoke(owner: x_2) {
        pool.players.value.forEach { it.player.e1() }
    }

}
