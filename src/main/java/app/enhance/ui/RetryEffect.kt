package app.enhance.ui

import app.analytics.ProcessingViewModel as AnalyticsViewModel
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.enhance2.RetryCoroutine
import app.retry.RetryDirections
import app.startup3.SuspendTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope

/**
 * The enhance dialog's answer to the retry dialog (its result "ArgumentsFromRetry_CLICKED_RETRY" set true), as the
 * merged nav renderer names it: the first commit's enhance retry, app/enhance2/RetryCoroutine.kt (the answer is taken,
 * "enhance_retry" logged, and the enhance starts again, after an ad when the retry asks for one ([showAdAfterRetry])),
 * over the two answers as they are when it runs.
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
    coroutineScope {
        RetryCoroutine(
            retryDirections, analytics, { enhanceWithAd.invoke() }, { enhanceNow.invoke() },
            mutableStateOf(retryClicked.value == true), mutableStateOf(showAdAfterRetry.value == true),
        ).invoke(this)
    }
})
