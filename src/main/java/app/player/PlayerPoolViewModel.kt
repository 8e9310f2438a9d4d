/*
 * ViewModel that keeps a pool of ExoPlayer instances and maps them to pinned ids. Changes to
 * pinnedIds pass a 400 ms debounce into syncPlayers, which, unless isProcessing is set, takes
 * players from ids that are no longer pinned and hands free ones to pinned ids found in
 * lastKnownItems. The assignment runs on mainDispatcher, and lastKnownItems is read under mutex.
 * On creation, saved arguments may cancel a transformation's notification, relaunch its task and
 * load a preset. onCleared stops and releases every pooled player.
 */
@file:Suppress("UNCHECKED_CAST")

package app.player

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.preload.AssignPlayersLambda
import app.exoplayer.ExoPlayerAdapter
import app.dispatch9.SwitchFunction0
import app.loading.PresetLoadTask
import ui.model.PresetThemeUiModel
import remoteconfig.NsfwWordsProvider
import app.avatars.jobs.MainRepository
import app.transformation.TransformationTask
import app.transformation.video.VideoTransformationManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@OptIn(FlowPreview::class)
class PlayerPoolViewModel(
    override val context: Context,
    val mainDispatcher: CoroutineDispatcher,
    val mainRepository: MainRepository,
    val mivoViaTransformationManager: VideoTransformationManager,
    val savedStateHandle: SavedStateHandle,
    val nsfwWordsRemoteValueProvider: NsfwWordsProvider
) : ViewModel(), PlayerPlayerPool {

    var uiState: PresetThemeUiModel? = null

    /** While set, the players are not reassigned. */
    var isProcessing = false

    val pendingTransformation = MutableStateFlow<Any?>(null)

    val selectedIds = MutableStateFlow(emptyList<Long>())

    val selectedIdsFlow: StateFlow<List<Long>> = selectedIds.asStateFlow()

    /**
     * The pool is created on first access, and onCleared reads it as well, so it is created then
     * if it was never used.
     */
    val players: Lazy<List<ExoPlayer>> = lazy(SwitchFunction0(this, 15) as () -> List<ExoPlayer>)

    val playersById = MutableStateFlow<Map<Long, ExoPlayer>>(emptyMap())

    val playersByIdFlow: StateFlow<Map<Long, ExoPlayer>> = playersById.asStateFlow()

    val mutex: Mutex = Mutex()

    /**
     * syncPlayers reads this under mutex and then works from that copy for the rest of its pass.
     */
    var lastKnownItems: Map<Long, Any?> = emptyMap()

    val pinnedIds = MutableStateFlow<Set<Long>>(emptySet())

    init {
        // These steps run only when the screen was opened with a transformation id.
        val transformationId = savedStateHandle.get<String>("transformationId")
        if (transformationId != null) {
            // Drops the transformation's notification, if one is still shown
            val notifier = mivoViaTransformationManager.notifier
            val notificationId = notifier.notificationIds.remove(transformationId)
            if (notificationId != null) {
                NotificationManagerCompat.from(notifier.context).cancel(notificationId)
            }
            mivoViaTransformationManager.scope.launch(
                block = TransformationTask(mivoViaTransformationManager, transformationId, null, 0)
                    as suspend CoroutineScope.() -> Unit
            )
        }

        // The debounce waits for 400 ms without changes, and distinctUntilChanged then skips a set
        // equal to the last one emitted.
        pinnedIds.debounce(400L)
            .distinctUntilChanged()
            .onEach(selectionObserverSuspend(this, 0))
            .launchIn(viewModelScope)

        // Because of the safe cast, a presetId stored as anything other than a Long counts as
        // absent.
        val presetId = savedStateHandle.get<Any>("presetId") as? Long
        if (presetId != null) {
            viewModelScope.launch(block = PresetLoadTask(this, presetId, null, 1) as suspend CoroutineScope.() -> Unit)
        }
        viewModelScope.launch(block = selectionObserverSuspend(this, 1))
    }

    /**
     * Releases the players of ids that are no longer pinned and hands free players
     * to pinned ids that are known but have none yet.
     */
    suspend fun syncPlayers() {
        // Keeps the flow itself, not its value, so the map built in this pass can be written back
        // at the end.
        val currentMap = playersById
        if (isProcessing) return
        val currentPinnedIds = pinnedIds.value

        val safeLastKnownItems = mutex.withLock {
            lastKnownItems.toMap()
        }

        val latestPlayers = currentMap.value.toMutableMap()
        // Players of unpinned ids are removed from the working map, and they come first when free
        // players are chosen.
        val emptyPlayers = (latestPlayers.keys - currentPinnedIds).mapNotNull { id -> latestPlayers.remove(id) }
        // At most six ids get a player per pass
        val victimIds = currentPinnedIds.filter { it !in latestPlayers.keys && it in safeLastKnownItems.keys }.take(6)
        val activePlayers = latestPlayers.values.toSet()
        val availablePlayers = players.value.filter { it !in activePlayers }
        // Example: pinned {1,2,3}, map {1:P,4:Q}, all three ids known and pool [P,Q,R]. Id 4 gives
        // up Q, ids 2 and 3 need players, and the list [Q,Q,R] is reduced to [Q,R].
        val freePlayers = (emptyPlayers + availablePlayers).distinct().take(victimIds.size)

        withContext(
            mainDispatcher,
            AssignPlayersLambda(victimIds, freePlayers, safeLastKnownItems, latestPlayers, null, 1)
                as suspend CoroutineScope.() -> Unit
        )
        // update ignores the current value and stores the map built during this pass.
        currentMap.update { latestPlayers }
    }

    /**
     * Each pooled player is cast to ExoPlayerAdapter, stopped, cleared of its media items and then
     * released.
     */
    override fun onCleared() {
        for (player in players.value) {
            val adapter = player as ExoPlayerAdapter
            adapter.stop()
            adapter.clearMediaItems()
            adapter.release()
        }
    }
}
