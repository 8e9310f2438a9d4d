package purchaseactions

import ads.ComposableAdManager
import androidx.lifecycle.viewModelScope
import app.boost.BoostUpdateJob
import app.boost.BoostViewModel
import app.enhance.ui.ScreenDestinationRenderer
import kotlinx.coroutines.launch
import state.ButtonAction

/**
 * The boosts explainer's get-boosts button ([kind] 12): a subscriber's balance is recharged now;
 * a free user watches the rewarded ad first, then the balance is recharged.
 */
class TripleAction(
    private val viewModel: BoostViewModel,
    private val adManager: ComposableAdManager,
    private val renderer: ScreenDestinationRenderer,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val recharge = { viewModel.viewModelScope.launch { BoostUpdateJob(viewModel, 1).run() }; Unit }
        if (viewModel.state.value.action == ButtonAction.RECHARGE_NOW) recharge() else adManager.showAd(recharge)
    }
}
