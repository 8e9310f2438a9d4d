package subscription

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow
import premium2.PremiumStatus

/** Whether the user holds a plan, for the screens that hide ads and watermarks from premium users. */
class SubscriptionViewModel(premiumStatus: PremiumStatus) : ViewModel() {
    val isPremium: StateFlow<Boolean> = premiumStatus.premiumFlow
}
