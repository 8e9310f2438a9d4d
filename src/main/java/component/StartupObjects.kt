package component

import app.di.AppComponent
import app.navigation.factory.PurchaseGraphFactory
import app.navigation.screens.PurchaseGraphConfig
import app.session.PaywallMode
import app.session.PaywallModeProvider
import app.session.PremiumConditions
import app.session.PurchaseRepository
import app.session.PurchaseStorage
import app.session.ShowPurchaseScreenOnSessionStartProvider
import app.startup3.StartupViewModel
import camera.zoom.PurchaseNavigator
import debugconfig.NavigationDebugConfig
import home.HomeGraph
import kotlinx.coroutines.flow.MutableStateFlow
import network.NetworkConnectionManager
import purchase.PurchaseGraph
import repository.AiVideoDirections
import resolution.ResolutionProvider

/** What the activity's start needs beside the view model. */
fun startupHandler(app: AppComponent): PurchaseNavigator = PurchaseNavigator(
    app.firstLaunchState,
    ResolutionProvider(app.applicationScope, app.ioDispatcher, app.performanceConfig, app.sharedPreferences),
    app.analytics,
    app.applicationScope,
    app.ioDispatcher,
    app.installReferrerManager,
)

/**
 * The start graphs by class, and what decides between them: the premium state (store purchases
 * and web premium), whether a purchase waits for payment, and the paywall mode.
 */
fun startingGraphDestinationProvider(app: AppComponent): PurchaseGraphConfig = PurchaseGraphConfig(
    PurchaseGraphFactory(
        mapOf(
            PurchaseGraph::class.java to PurchaseGraph(navigation.purchase.PurchaseSubscriptionNavGraph()),
            HomeGraph::class.java to HomeGraph("HomeDestination"),
        ) + app.navGraphs,
        app.navGraphEntries,
    ),
    ShowPurchaseScreenOnSessionStartProvider(
        PremiumConditions(
            app.premiumStatus,
            PurchaseRepository(MutableStateFlow(false), PurchaseStorage(app.preferenceStore(0).preferences)),
        ),
        PaywallModeProvider { PaywallMode.HOME },
    ),
)

/** The start's view model, from the app's objects. */
fun AppComponent.startupViewModel(): StartupViewModel = StartupViewModel(
    context = appContext,
    startupHandler = startupHandler,
    forceUpdateHandler = mainBillingHandler,
    startingGraphDestinationProvider = startingGraphDestinationProvider,
    showWalkthroughProvider = showWalkthroughProvider,
    firebaseRemoteConfigInitializeListener = remoteConfigInitializeListener,
    onboardingTypeProvider = onboarding.onboardingManager,
    navigator = navigator,
    redeemCodeDestination = app.navigation.DestinationSpec(14),
    premiumHandler = premiumStatus,
    mainBillingHandler = mainBillingHandler,
    localBoostStateProvider = boostBalanceManager,
    analytics = analytics,
    networkConnectionManager = NetworkConnectionManager(appContext),
    savedContentRepository = AiVideoDirections(savedContentDao),
    appConfig = NavigationDebugConfig(sharedPreferences),
    performanceConfig = performanceConfig,
)
