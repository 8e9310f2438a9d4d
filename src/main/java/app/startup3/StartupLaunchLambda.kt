package app.startup3

import kotlin.coroutines.Continuation

/**
 * The start's work on each resume (kind 7): connect to the store again if the connection was lost
 * while the app was in the background.
 */
class StartupLaunchLambda(viewModel: StartupViewModel, continuation: Continuation<*>?, kind: Int) :
    SuspendTask({ viewModel.mainBillingHandler.billingClient.startConnection(false) })
