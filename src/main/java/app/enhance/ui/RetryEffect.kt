package app.enhance.ui

import analytics.AnalyticsViewModel
import androidx.compose.runtime.State
import app.retry.RetryDirections
import app.startup3.SuspendTask
import kotlin.coroutines.Continuation

/**
 * The enhance dialog's answer to the retry dialog (its result "ArgumentsFromRetry_CLICKED_RETRY"
 * set true): the answer is taken, logged, and the enhance starts again, after an ad when the
 * retry asks for one ([showAdAfterRetry]).
 */
class RetryEffect(
    retryDirections: RetryDirections,
    analytics: AnalyticsViewModel,
    enhanceWithAd: Function0<*>,
    enhanceNow: Function0<*>,
    retryClicked: State<Any?>,
    showAdAfterRetry: State<Any?>,
    continuation: Continuation<*>?,
    kind: Int,
) : SuspendTask({
    if (retryClicked.value == true) {
        retryDirections.consume()
        analytics.onRetryClicked()
        if (showAdAfterRetry.value == true) enhanceWithAd.invoke() else enhanceNow.invoke()
    }
})
