package app.purchase

import app.boosts.BoostViewModel
import app.ui.compose.PurchaseRequest

/**
 * A boost generation's way to the purchase (app.camera.ActionRunner's last kind): the purchase its [request] asks
 * for, through its view model; kind 29 runs such an [action] as the generation's handler.
 */
class PurchaseAction private constructor(
    private val viewModel: BoostViewModel?,
    private val request: PurchaseRequest?,
    private val action: (() -> Any?)?,
) : () -> Any? {
    constructor(viewModel: BoostViewModel, request: PurchaseRequest) : this(viewModel, request, null)

    constructor(action: () -> Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : this(null, null, action)

    override fun invoke(): Any? {
        if (action != null) return action.invoke()
        viewModel!!.onNavigateToPurchase(request!!)
        return Unit
    }
}
