package app.home

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.*
import j8.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Manages a fixed pool of two players and assigns pending ids to them.
 */
class PlayerPool(
    private val context: Context
) : ViewModel() {

    /**
     * Always exactly two players, each with its listener attached before the list is published;
     * they start with no ids.
     */
    private val _players = run {
        val list = ArrayList<MainItem>(2)
        repeat(2) {
            val player = l_2(context).a().apply {
                W1(0)
                Z1()
            }
            player.n.a(PlayerEventListener(this, player))
            list.add(MainItem(player, null, null))
        }
        MutableStateFlow<List<MainItem>>(list)
    }
    val players = _players.asStateFlow()

    // Pending session ids per video id
    internal val pendingIds = ConcurrentHashMap<Long, Set<Long>>()

    // Mutex for thread-safe refresh
    private val lock = Mutex()
    internal var refreshJob: Job? = null
    internal val refreshRequested = AtomicBoolean(false)

    /**
     * Resets every player that matches the given predicate and assigns it the next pending id.
     */
    suspend fun updatePlayers(
        predicate: Function1<MainItem, Boolean>
    ) {
        // Serializes updates so two concurrent runs cannot hand the same session id to different
        // players.
        lock.lock()
        try {
            // This run serves any pending refresh request.
            refreshRequested.set(false)
            // Collect all ids already assigned to players
            val loadedIds = players.value
                .mapNotNull { it.sessionId }
                .toMutableSet()
            var changed = false
            // Update each player if needed
            val updated = players.value.map {
                if (predicate(it)) {
                    val player = it.player
                    player.a2()
                    player.O0()
                    // With nothing pending the player is kept with null ids. Example: pending {1:
                    // {10, 11}}, used {10} gives (1, 11).
                    val (videoId, sessionId) = pollNextId(
                        usedIds = loadedIds,
                    ) ?: Pair(null, null)
                    // Marks the id used so a second matching player in this pass cannot get it
                    // too.
                    sessionId?.let(loadedIds::add)
                    changed = true
                    MainItem(player, videoId, sessionId)
                } else it
            }
            // Set whenever any player matched, even if it ends up with the same ids.
            if (changed) {
                _players.value = updated
            }
        } finally {
            lock.unlock()
        }
    }

    override fun onCleared() {
        refreshJob?.cancel()
        players.value.forEach { it.player.P1() }
    }

    /**
     * Picks a random pending id that no player uses yet, or null if none is left.
     */
    fun pollNextId(
        usedIds: Set<Long>
    ): Pair<Long, Long>? = pendingIds
        .flatMap { (videoId, sessionIds) ->
            sessionIds.filter(FilterPredicate(usedIds)).map { videoId to it }
        }.randomOrNull()

    /**
     * Requests a refresh of all players.
     */
    fun requestRefresh() {
        // Cancels any earlier refresh so only the latest one runs.
        refreshJob?.cancel()
        refreshRequested.set(true)
        refreshJob = viewModelScope.launch {
            updatePlayers {
                true
            }
        }
    }

    /** The visible themes and their visible video presets (home's visibility events fill it). */
    val shownThemeIds: ConcurrentHashMap<Long, Set<Long>> get() = pendingIds
}
