package app.paywall

import analytics.AnalyticsViewModel
import androidx.compose.runtime.MutableState
import app.navigation.args.NavControllerHolder
import app.startup3.SuspendTask
import coroutines.AppUtils
import kotlin.coroutines.Continuation

/**
 * The purchase error's Retry (the result "ArgumentsFromRetry_CLICKED_RETRY" set true): logs it,
 * clears the result and starts the purchase again.
 */
class RetryClickedEffect(
    analytics: AnalyticsViewModel,
    holder: NavControllerHolder,
    startPurchase: Function0<*>,
    retryClicked: MutableState<Any?>,
    continuation: Continuation<*>?,
) : SuspendTask({
    if (retryClicked.value == true) {
        analytics.launchInLifecycle(AppUtils.toSimpleRoute("payment_retry"))
        com.bumptech.glide.c_2.o(holder, "ArgumentsFromRetry_CLICKED_RETRY")
        startPurchase()
    }
})
