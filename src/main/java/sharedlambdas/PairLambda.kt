package sharedlambdas

/**
 * A value or action over two captured objects, by [kind]: 16 the paywall's free access (a trial
 * plan is offered and chosen) and 8 the avatar gallery's photo-source sheet's camera (the sheet goes, the pack camera
 * opens) are the first commit's app/callbacks/DispatchFunction kinds 16 and 8; 17 the daily-limit paywall's buy
 * (starts the purchase: DispatchFunction kind 17 takes the first commit's app.analytics.ProcessingViewModel where the
 * renderer hands its analytics.AnalyticsViewModel).
 */
class PairLambda(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        8, 16 -> app.callbacks.DispatchFunction(kind, first, second).invoke()
        17 -> (second as Function0<*>).invoke()
        else -> throw NoWhenBranchMatchedException()
    }
}
