package presets

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What the presets screen marks on its presets: the ones the user opened before ([statuses]:
 * "used") and the favourite ones ([favorites]), kept in [preferences].
 */
class PresetStatusViewModel(private val preferences: SharedPreferences) : ViewModel() {
    private val statusesState = MutableStateFlow<Map<Long, String>>(emptyMap())
    val statuses: StateFlow<Map<Long, String>> = statusesState
    private val favoritesState = MutableStateFlow<Set<Long>>(emptySet())
    val favorites: StateFlow<Set<Long>> = favoritesState

    /** Reads the presets opened before. */
    fun refreshStatuses() {
        statusesState.value = ids(KEY_USED).associateWith { STATUS_USED }
    }

    /** Reads the favourite presets. */
    fun refreshFavorites() {
        favoritesState.value = ids(KEY_FAVORITES)
    }

    /** The preset [id] was opened: it is marked used from now on. */
    fun markUsed(id: Long) {
        preferences.edit().putStringSet(KEY_USED, (ids(KEY_USED) + id).map { it.toString() }.toSet()).apply()
        refreshStatuses()
    }

    private val videosState = MutableStateFlow<Map<Long, Map<Long, String>>>(emptyMap())

    /** The videos of the video categories shown so far: by category id, each preset's video address by preset id. */
    val videos: StateFlow<Map<Long, Map<Long, String>>> = videosState

    /**
     * The video category [categoryId] is shown (PhotoActionContinuation's caseNine, on the presets screen of videos): its
     * presets' [videos] (preset id to video address) are kept for their tiles. Nothing is fetched ahead here.
     */
    fun preloadVideos(categoryId: Long, videos: Map<Long, String>) {
        videosState.value = videosState.value + (categoryId to videos)
    }

    private fun ids(key: String): Set<Long> = preferences.getStringSet(key, emptySet()).orEmpty().mapNotNull { it.toLongOrNull() }.toSet()

    companion object {
        const val STATUS_USED = "used"
        private const val KEY_USED = "presets_used"
        private const val KEY_FAVORITES = "presets_favorites"
    }
}
