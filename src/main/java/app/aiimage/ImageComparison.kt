package app.aiimage

import app.comparison.ComparisonTooltipPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The AI image screen's before/after comparison: its hint shows until the user first touches the
 * comparison ([tracker]'s begin), which is remembered in [preferences].
 */
class ImageComparison(private val preferences: ComparisonTooltipPreferences?) {
    private val hintState = MutableStateFlow(preferences?.isShown() == false)
    val hintVisible: StateFlow<Boolean> = hintState.asStateFlow()

    val tracker = Tracker()

    inner class Tracker {
        /** The user started comparing: the hint is not shown again. */
        fun begin() {
            preferences?.setShown()
            hintState.value = false
        }
    }
}
