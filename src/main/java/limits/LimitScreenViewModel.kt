package limits

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * A limit screen's offers: [loadOffer] loads the offer of a kind (0 the daily-limit offer, 1 and 2
 * the regular ones); the screen's "isDailyLimitScreen" argument says which it shows.
 */
class LimitScreenViewModel(
    val arguments: SavedStateHandle,
    val loadOffer: suspend (Int) -> Unit,
) : ViewModel()
