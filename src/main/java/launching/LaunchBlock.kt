package launching

import analytics.AnalyticsViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.retry.RetryDirections
import coroutines.AppUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A launched block of the merged nav renderer's screens over four captured objects, by [kind]:
 * 2 the paywall's answer to the purchase error's retry (logged, the answer taken, the purchase
 * started again).
 */
class LaunchBlock(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> if ((fourth as State<Any?>).value == true) {
                (first as AnalyticsViewModel).launchInLifecycle(AppUtils.toSimpleRoute("payment_retry"))
                (second as RetryDirections).consume()
                (third as Function0<*>).invoke()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
