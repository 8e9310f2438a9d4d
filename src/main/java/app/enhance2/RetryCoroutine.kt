/*
 * Coroutine body for a retry action. If enabledState is true, it notifies the error view model,
 * tracks an "enhance_retry" route event, then calls onRetry or onFallback depending on retryState.
 * Otherwise it does nothing.
 */
package app.enhance2

import androidx.compose.runtime.MutableState
import app.analytics.ProcessingViewModel as AnalyticsTracker
import app.analytics.events.toSimpleRoute
import app.analytics.launchInLifecycle
import app.enhance.error.EnhanceErrorViewModel
import coroutines.CoroutineScope

internal class RetryCoroutine(
    private val viewModel: EnhanceErrorViewModel,
    private val source: AnalyticsTracker,
    private val onRetry: () -> Unit,
    private val onFallback: () -> Unit,
    private val enabledState: MutableState<Boolean>,
    private val retryState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Both flags are read when the coroutine runs, not when it is built.
        if (enabledState.value) {
            viewModel.onEnabled()
            val event = "enhance_retry".toSimpleRoute()
            source.launchInLifecycle(event)
            if (retryState.value) {
                onRetry()
            } else {
                onFallback()
            }
        }
    }
}
