package app.boosts

import app.ui.compose.PurchaseRequest

/**
 * A boost generation's screen model as app.camera.ActionRunner's last kind starts it: its [useCase] runs
 * [currentRequest] with handlers for the purchase, the result, an error and too few boosts. Written from that one
 * call (no file of the tree builds that kind or implements this), so what each handler does is the implementer's.
 */
interface BoostViewModel {
    val useCase: UseCase

    fun currentRequest(): Any?

    /** The purchase that [request] asks for (app.purchase.PurchaseAction). */
    fun onNavigateToPurchase(request: PurchaseRequest)

    /** Too few boosts for the generation (app.sheet.ForwardingAction kind 2). */
    fun onInsufficientBoosts()

    /** The generation's [result] (app.generation.GenerationResultHandler), with the two outcomes it may lead to. */
    fun onResult(result: Any?, onSuccess: () -> Any?, onConcurrentLimitReached: () -> Any?): Any?

    /** The generation's [error] (GenerationErrorHandler), with the same two outcomes. */
    fun onError(error: Any?, onSuccess: () -> Any?, onConcurrentLimitReached: () -> Any?): Any?

    /** Starts a generation of [request] with its handlers. */
    fun interface UseCase {
        fun start(
            request: Any?,
            onNavigateToPurchase: () -> Any?,
            onResult: (Any?) -> Any?,
            onError: (Any?) -> Any?,
            onInsufficientBoosts: () -> Any?,
        )
    }
}
