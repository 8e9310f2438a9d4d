package stateactions

import android.content.Context
import androidx.navigation.NavBackStackEntry
import app.ads3.EnhanceViewModel
import app.enhance.ui.ScreenDestinationRenderer
import directions.RestorationNavigator
import enhanceargs.EnhanceDialogArguments

/**
 * The enhance dialog's start, called with whether an ad may show first. A free user who used up
 * the day's free enhances gets the paywall instead. The run goes through the loading screen (as the
 * first commit's other enhance dialog, ScreenNavEntry.startEnhance, sends it), over the dialog's
 * image and fromLocation; else it runs in the view model.
 */
class EnhanceAction(
    private val renderer: ScreenDestinationRenderer,
    private val entry: NavBackStackEntry,
    private val viewModel: EnhanceViewModel,
    private val context: Context,
    private val arguments: EnhanceDialogArguments,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(showAd: Any?) {
        val image = navargs.NavArgs.getUri(arguments, "image")
            ?: throw IllegalArgumentException("EnhanceDialogNavEntryArguments imageUriArgument is null or empty")
        val navigator = (renderer.directions as ui.RestorationDirections).navigator
        if (viewModel.limits.isReached()) {
            viewModel.analytics.dispatchEvent("enhance_limit_reached", mapOf("allowed" to viewModel.limits.allowed))
            navigator.navigate("PurchaseGraph")
            return
        }
        if (viewModel.useLoadingScreen) {
            val fromLocation = navargs.NavArgs.getString(arguments, "fromLocation") ?: ""
            navigator.navigate(
                "EnhanceLoadingDestination?image=${RestorationNavigator.encode(image.toString())}&fromLocation=${RestorationNavigator.encode(fromLocation)}",
            )
            return
        }
        viewModel.startEnhance(showAd as Boolean, image)
    }
}
