/*
 * Routes values from several flows on the enhance screen, picking its behaviour from the integer
 * kind fixed at construction. Kinds 0 and 1 handle ad status events for "enhance_screen" only: a
 * closed ad passes its rewarded flag to a view model callback and logs a dismiss or fail event,
 * and a shown ad calls onAdShown. Kind 2 clears the stored consecutive ad error count on true. Any
 * other kind treats true as completion: it logs analytics, updates the lifetime and daily free-use
 * counters, stops the jobs and marks the view model completed.
 */
package app.ads3

import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import app.ads.AdShownStatus
import app.photo.isSameDay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.Calendar

class EnhanceResultHandler(private val kind: Int, private val viewModel: EnhanceViewModel) :
    FlowCollector<Any?> {
    /**
     * The expected type of the value depends on kind: AdShownStatus for 0 and 1, Boolean for the
     * rest; a mismatched value makes the cast throw ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val status = value as AdShownStatus
                val onAdShown: () -> Unit = viewModel::onAdShown
                val onProceed: (Boolean?) -> Unit = viewModel::onProceedAfterRewardedAd
                if ("enhance_screen" == status.screenId) {
                    // A closed status is checked before isShown, so a status that is both closed
                    // and shown never calls onAdShown; a close that was not dismissed is logged as
                    // a failure.
                    if (status.isClosed) {
                        onProceed(status.isRewarded)
                        if (status.isDismissed) {
                            viewModel.analytics.dispatchSimpleEvent("ads_enhance_dismiss")
                        } else {
                            viewModel.analytics.dispatchSimpleEvent("ads_enhance_fail")
                        }
                    } else if (status.isShown) {
                        onAdShown()
                    }
                }
            }
            1 -> {
                val status = value as AdShownStatus
                val onAdShown: () -> Unit = viewModel::onAdShown
                // Only this callback differs from kind 0: the rewarded flag goes to
                // onAdShownAfterInterstitial instead of onProceedAfterRewardedAd.
                val onProceed: (Boolean?) -> Unit = { viewModel.onAdShownAfterInterstitial(it) }
                if ("enhance_screen" == status.screenId) {
                    if (status.isClosed) {
                        onProceed(status.isRewarded)
                        if (status.isDismissed) {
                            viewModel.analytics.dispatchSimpleEvent("ads_enhance_dismiss")
                        } else {
                            viewModel.analytics.dispatchSimpleEvent("ads_enhance_fail")
                        }
                    } else if (status.isShown) {
                        onAdShown()
                    }
                }
            }
            2 -> {
                if (value as Boolean) {
                    viewModel.enhanceAdErrorManager.prefs.edit { remove("CONSECUTIVE_ENHANCE_AD_ERROR_COUNT") }
                }
            }
            else -> {
                if (value as Boolean) {
                    viewModel.resetAdLoading()
                    viewModel.onAdShown()
                    viewModel.analytics.dispatchEvent("enhance_complete", mapOf("enhance_model" to (viewModel.style?:"")))
                    val enhanceCountPreferences = viewModel.enhanceCountPreferences
                    // The stored count plus one is read before the write below, so a stored 2
                    // gives 3 and logs enhance3, a stored 4 logs enhance5, and other counts log
                    // nothing.
                    val enhanceCount = enhanceCountPreferences.prefs.getInt("ENHANCE_COUNT_KEY", 0) + 1
                    if (enhanceCount == 3) {
                        viewModel.analytics.dispatchSimpleEvent("enhance3")
                    } else if (enhanceCount == 5) {
                        viewModel.analytics.dispatchSimpleEvent("enhance5")
                    }
                    val countPrefs = enhanceCountPreferences.prefs
                    countPrefs.edit { putInt("ENHANCE_COUNT_KEY", countPrefs.getInt("ENHANCE_COUNT_KEY", 0) + 1) }
                    if (!viewModel.premiumHandler.isPremium()) {
                        val limitPrefs = viewModel.restorationFreeLimitPreferences.prefs
                        val usedTime = limitPrefs.getLong("FREE_ENHANCE_USED_TIME_MS_KEY", 0L)
                        // A stored time of 0 means no free use has been recorded, and it falls
                        // through to the branch that starts a new day.
                        val lastUsedTime = if (usedTime == 0L) null else usedTime
                        val lastUsed = lastUsedTime?.let { Calendar.getInstance().apply { timeInMillis = it } }
                        // Free uses are counted per calendar day.
                        if (lastUsed != null && lastUsed.isSameDay(Calendar.getInstance())) {
                            limitPrefs.edit {
                                putInt("FREE_ENHANCE_USED_COUNT_KEY", limitPrefs.getInt("FREE_ENHANCE_USED_COUNT_KEY", 0) + 1)
                            }
                        } else {
                            // The stored time is set only on the first free use of a day, and the
                            // count restarts at 1.
                            limitPrefs.edit {
                                putLong("FREE_ENHANCE_USED_TIME_MS_KEY", System.currentTimeMillis())
                                putInt("FREE_ENHANCE_USED_COUNT_KEY", 1)
                            }
                        }
                    }
                    viewModel.cancelJobs()
                    viewModel.enhanceJob?.cancel()
                    viewModel.enhanceJob = null
                    viewModel.viewModelScope.launch {
                        viewModel._isCompleted = true
                    }
                }
            }
        }
    }
}
