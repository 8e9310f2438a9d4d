package premium2

import kotlinx.coroutines.flow.MutableSharedFlow
import paywall.PaywallLevel

/**
 * Requests to open the redeem-code dialog once the start is done (a web-purchase link sends true);
 * the start's view model collects [flow].
 */
object RedeemCodeRequests {
    val flow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
}

val PremiumStatus.premiumProductFlow: RedeemCodeRequests
    get() = RedeemCodeRequests

/** The level's name as the purchase code and analytics store it ("free", "pro", ...). */
fun PaywallLevel.level(): String = value
