package app.review

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.restoration.RestorationViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Whether to ask the user to rate the app: once a restoration result is shown and the user has not rated
 * yet ([askRating]); [onRated] remembers the rating.
 */
class RatingViewModel(private val preferences: SharedPreferences) : ViewModel() {
    private val ask = MutableStateFlow(false)
    val askRating = ask.asStateFlow()

    fun onRated() {
        preferences.edit().putBoolean(KEY_RATED, true).apply()
        ask.value = false
    }

    suspend fun observe(restorationViewModel: RestorationViewModel) {
        restorationViewModel.result.filterNotNull().collect {
            ask.value = !preferences.getBoolean(KEY_RATED, false)
        }
    }

    private companion object {
        const val KEY_RATED = "RESTORATION_RATED"
    }
}
