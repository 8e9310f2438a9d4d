/*
 * Holds the purchase screen's UI state and connects billing, loading-progress and purchase-event
 * sources to it. All start-up work happens in init: the shared loading flag is reset to false
 * first, then three coroutines are launched in viewModelScope, each consuming one upstream source,
 * so all of them are cancelled when the ViewModel is cleared. Observers read uiState, and updates
 * go through uiStateFlow. Activity actions are forwarded to appReviewManager through Kotlin
 * interface delegation.
 */
package app.purchase3

import app.activity.ActivityAction
import analytics2.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.BillingPurchaseFlow
import billingclient.BillingClientStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.state.LoadingState
import model.ModelHolder
import app.wrapper.PurchaseDirections as PurchaseNavigator
import app.makeup.MakeupImageProcessor
import app.billing.analytics.CurrentPurchaseAnalyticsDataProvider
import purchasetracking.PurchaseAnalyticsManager
import app.purchase.boost.PurchaseBoostUiState
import app.photo.coroutines.j
import app.photo.coroutines.r
import app.photo.coroutines.x
import app.state.SavedStateHandleHolder
import shared.SuspendAction

internal class PurchaseViewModel(
    val arguments: SavedStateHandleHolder,
    val billingPurchaseFlow: BillingPurchaseFlow,
    val billingClientStateHolder: BillingClientStateHolder,
    val purchaseDirections: PurchaseNavigator,
    val analytics: Analytics,
    val ioDispatcher: CoroutineDispatcher,
    val appReviewManager: ActivityAction,
    val billingPurchaseProgressProvider: LoadingState,
    val inAppProductPurchaseEvents: ModelHolder,
    val currentPurchaseAnalyticsDataProvider: CurrentPurchaseAnalyticsDataProvider,
    val purchaseAnalyticsManager: PurchaseAnalyticsManager
) : ViewModel(),
    ActivityAction by appReviewManager {
    /**
     * The screen starts with no items and no progress shown; only the read-only uiState view
     * should be handed to observers.
     */
    val uiStateFlow: MutableStateFlow<PurchaseBoostUiState> = MutableStateFlow(
        PurchaseBoostUiState(emptyList(), isInProgress = false)
    )

    val uiState: StateFlow<PurchaseBoostUiState> =
        uiStateFlow.asStateFlow()

    /**
     * Channel() has no buffer by default, so a send suspends until the collector of refreshFlow
     * takes the value.
     */
    val refreshEvents: Channel<Any> = Channel()

    val refreshFlow: Flow<Any> =
        refreshEvents.x()

    /**
     * The two callbacks have the same type and differ only in the integer passed with this view
     * model, 0 here and 1 below.
     */
    val onPurchaseCallback: StringCallback = StringCallback(this, 0)

    val onReviewCallback: StringCallback = StringCallback(this, 1)

    init {
        // This runs before the collectors below are launched, so the loading flow they observe
        // starts from false.
        billingPurchaseProgressProvider.setLoading(false)
        viewModelScope.launch {
            // The withContext below runs only after this call completes, so the work on
            // ioDispatcher waits for the client-state handling to finish.
            billingClientStateHolder.clientState.r(SuspendAction(2, null, 9))

            withContext(ioDispatcher, MakeupImageProcessor(this@PurchaseViewModel, null))
        }

        // Loading progress and purchase events each get their own coroutine, so a collection that
        // never ends in one does not block the other.
        viewModelScope.launch {
            billingPurchaseProgressProvider.loadingFlow.j(
                CacheStore(this@PurchaseViewModel, null, 0)
            )
        }

        viewModelScope.launch {
            inAppProductPurchaseEvents.repository.j(
                CacheStore(this@PurchaseViewModel, null, 1)
            )
        }
    }
}
