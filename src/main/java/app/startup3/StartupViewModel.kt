/*
 * Wires startup flows in viewModelScope: each one is collected by a StartupStateCollector whose
 * index picks its handler. One coroutine starts remote config and billing initialization in
 * parallel and completes scope once both finish. The premium-product collector, index 5, waits on
 * that deferred before it navigates, so the redeem-code route never opens before both are ready.
 * Every coroutine here is cancelled with viewModelScope when the view model is cleared.
 */
package app.startup3

import analytics2.Analytics
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import boost.BoostManager
import camera.zoom.PurchaseNavigator
import content.SavedContentType
import debugconfig.NavigationDebugConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.navigation.DestinationSpec
import premium2.premiumProductFlow
import app.navigation4.NavDestinationSender
import network.NetworkConnectionManager
import onboarding.OnboardingManager
import performance.Dispatcher
import premium2.PremiumStatus
import remoteconfig.RemoteConfigInitializeListener
import repository.AiVideoDirections
import app.navigation.screens.PurchaseGraphConfig
import storage.PermanentFileSaver
import walkthrough.BillingChecker

class StartupViewModel(
    val context: Context,
    val startupHandler: PurchaseNavigator,
    val forceUpdateHandler: PermanentFileSaver,
    val startingGraphDestinationProvider: PurchaseGraphConfig,
    val showWalkthroughProvider: BillingChecker,
    val firebaseRemoteConfigInitializeListener: RemoteConfigInitializeListener,
    val onboardingTypeProvider: OnboardingManager,
    val navigator: NavDestinationSender,
    val redeemCodeDestination: DestinationSpec,
    val premiumHandler: PremiumStatus,
    val mainBillingHandler: PermanentFileSaver,
    val localBoostStateProvider: BoostManager,
    val analytics: Analytics,
    val networkConnectionManager: NetworkConnectionManager,
    val savedContentRepository: AiVideoDirections,
    appConfig: NavigationDebugConfig,
    performanceConfig: Dispatcher,
) : ViewModel() {

    /**
     * Starts as null; observedState is a read-only view of the same flow, and nothing in this
     * class writes a new value.
     */
    val stateFlow = MutableStateFlow<Any?>(null)
    val observedState = stateFlow.asStateFlow()

    val performanceState = performanceConfig.performanceFlow
    /**
     * The getter returns the same flow object as performanceState on every read.
     */
    val performanceClass get() = performanceState

    /** The first graph's route, once StartupNavigation has chosen it; the NavHost starts there. */
    val startRoute = MutableStateFlow<String?>(null)

    // Looks up the navigation debugging config value; the result is not used.
    val ready: Boolean = run {
        appConfig.getValue(Boolean::class)
        true
    }

    // Awaited by the collector before it opens the redeem code destination.
    val scope = CompletableDeferred<Unit>()

    init {
        viewModelScope.launch {
            // Index 5 falls through to the collector's else branch, which treats each emission as
            // a navigation trigger.
            premiumHandler.premiumProductFlow.flow.collect(
                StartupStateCollector(
                    viewModel = this@StartupViewModel,
                    index = 5,
                )
            )
        }
        viewModelScope.launch {
            // Index 2 casts each value to PaywallLevel before mapping it for the billing handler.
            premiumHandler.premiumState.collect(
                StartupStateCollector(
                    viewModel = this@StartupViewModel,
                    index = 2,
                )
            )
        }
        viewModelScope.launch {
            localBoostStateProvider.balance.collect(
                StartupStateCollector(
                    viewModel = this@StartupViewModel,
                    index = 0,
                )
            )
        }
        viewModelScope.launch {
            // Index 1 only starts a billing connection on true, so repeated true emissions call
            // startConnection each time.
            networkConnectionManager.connectionFlow.collect(
                StartupStateCollector(
                    viewModel = this@StartupViewModel,
                    index = 1,
                )
            )
        }
        // Startup sequence: track saved content counts, wait for remote config and billing.
        viewModelScope.launch {
            // These child coroutines keep the outer one from finishing after scope completes; they
            // are cancelled together with it.
            launch {
                // distinctUntilChanged drops repeated counts, so the emissions 3, 3, 4 reach
                // analytics only twice, as 3 and 4.
                savedContentRepository.observeSavedCount(SavedContentType.VIDEO)
                    .distinctUntilChanged()
                    .collect(
                        StartupStateCollector(
                            viewModel = this@StartupViewModel,
                            index = 3,
                        )
                    )
            }
            launch {
                savedContentRepository.observeSavedCount(SavedContentType.IMAGE)
                    .distinctUntilChanged()
                    .collect(
                        StartupStateCollector(
                            viewModel = this@StartupViewModel,
                            index = 4,
                        )
                    )
            }
            // Both async blocks start at once, so remote config and billing initialize
            // concurrently, and the awaits below wait only as long as the slower one.
            val remoteConfig = async {
                firebaseRemoteConfigInitializeListener.initialized.await()
            }
            val billing = async {
                mainBillingHandler.initialize()
            }
            // If either await throws, scope is never completed, and the index 5 collector stays
            // suspended instead of navigating.
            remoteConfig.await()
            billing.await()
            // Completion resumes every coroutine already waiting on scope, and any later await
            // returns immediately.
            scope.complete(Unit)
        }
    }
}

/** The route the start opens for this dialog destination (the redeem-code dialog, kind 14). */
internal fun DestinationSpec.getRoute(): String = route
