package androidx.lifecycle

import app.boost.BoostViewModel
import paywall.PaywallLevel

/**
 * The app's reaction to a premium change on the boost info screen (kind 29): the recharge kind and
 * button depend on premium, so the recharge info is read again.
 */
class r_2(
    private val kind: Int,
    private val viewModel: BoostViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (PaywallLevel) -> Unit {
    override suspend fun invoke(level: PaywallLevel) {
        viewModel.startCountdown()
    }
}
