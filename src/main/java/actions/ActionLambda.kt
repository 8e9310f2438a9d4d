package actions

import androidx.compose.runtime.State

/**
 * An action of the merged nav renderer's screens, by [kind]: -1 (the five-slot form) the paywall's
 * purchase tap, which starts the purchase of the chosen plan; 0 the leave dialog's "add
 * more" of the avatar gallery, 2 the avatar setup's photo-source "Photo library" (the dialog goes, the photo picker opens);
 * 4 the boosts dialog's button (a free user's ad, then the recharge; the dialog goes).
 */
class ActionLambda private constructor(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") marker: Unit,
) : () -> Unit {
    /** The paywall's purchase tap over its arguments, analytics, view model, purchase start and plan choice. */
    constructor(arguments: app.state.NavBackStackEntryHolder, analytics: app.analytics.ProcessingViewModel, viewModel: purchase.PurchaseViewModel,
                startPurchase: Function0<*>, trialChosen: State<Any?>) : this(arguments, analytics, viewModel, startPurchase, trialChosen, -1, Unit)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) : this(first, second, third, fourth, fifth, kind, Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            -1 -> (fourth as Function0<*>).invoke()
            0, 2 -> {
                (third as androidx.compose.runtime.MutableState<Any?>).value = false
                (second as screentracking.ImagePicker).launch()
            }
            4 -> {
                val viewModel = first as boosts.BoostsViewModel
                if (viewModel.watchAd) (third as ads.ComposableAdManager).showAd { viewModel.recharge() }
                (fourth as androidx.navigation.NavController).popBackStack()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
