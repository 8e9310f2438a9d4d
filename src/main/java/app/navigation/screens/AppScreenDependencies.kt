package app.navigation.screens

import analytics2.Analytics
import app.billing.BillingChecker
import app.destinations.AppDestination
import app.navigation.DestinationSpec
import app.home.HomeRoute
import app.navigation4.NavDestinationSender
import app.purchase.PurchaseRoute
import app.storage.PermanentFileSaver
import app.toast.ErrorMessageSink
import oq.z_2

// videoPreviewDestination and packResultsDestination are accepted but not stored.
class AppScreenDependencies(
    val applicationScope: z_2,
    val navigator: NavDestinationSender,
    val enhanceDialogDestination: DestinationSpec,
    val homeScreenDestination: HomeRoute,
    val enhancedImagesDestination: AppDestination,
    val purchaseSubscriptionDestination: PurchaseRoute,
    val imagePreviewDestination: AppDestination,
    videoPreviewDestination: AppDestination,
    packResultsDestination: AppDestination,
    val toaster: ErrorMessageSink,
    val analyticsProvider: Analytics,
    val showWalkthroughProvider: BillingChecker,
    val evmeZaRepository: PermanentFileSaver,
)
