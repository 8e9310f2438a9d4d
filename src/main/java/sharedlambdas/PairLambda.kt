package sharedlambdas

/**
 * A value or action over two captured objects, by [kind]: 16 the paywall's free access (a trial
 * plan is offered and chosen) and 8 the avatar gallery's photo-source sheet's camera (the sheet goes, the pack camera
 * opens) and 17 the daily-limit paywall's buy (payment_start_enhance_limit, then the purchase) are the first commit's
 * app/callbacks/DispatchFunction kinds 16, 8 and 17.
 */
class PairLambda(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        8, 16, 17 -> app.callbacks.DispatchFunction(kind, first, second).invoke()
        else -> throw NoWhenBranchMatchedException()
    }
}
