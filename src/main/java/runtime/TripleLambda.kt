package runtime

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.enhance.ui.ScreenDestinationRenderer

/**
 * An action of the merged nav renderer's screens over three captured objects, by [kind]:
 * 10 the paywall's purchase of the chosen plan; 2 the enhance dialog's start (a free user's ad
 * first, when the view model offers one); 3 its upgrade (logged, then the paywall, back to the dialog after);
 * 18 the avatar setup's photo-source camera (the sheet goes, the setup closes, the pack camera opens: the first
 * commit's BackgroundTask kind 18); 20 the batch gallery's leave to home; 21 its save of every result (the first commit's
 * BackgroundTask kinds 20 and 21: the save is put in the pending state and the saver, its gate, runs it).
 */
class TripleLambda(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            10 -> app.purchase.PurchaseStarter(first as purchase.PurchaseViewModel, second as android.content.Context, third as MutableState<Any?>, kind).invoke()
            2 -> {
                val enhanceNow = third as Function0<*>
                val viewModel = first as app.ads3.EnhanceViewModel
                // The loading screen shows its own ad before the run (EnhanceViewModel.startEnhance).
                if (viewModel.showAdOffer && !viewModel.useLoadingScreen) (second as ads.ComposableAdManager).showAd { enhanceNow.invoke() }
                else enhanceNow.invoke()
            }
            3 -> {
                (first as analytics.AnalyticsViewModel).logEvent("enhance_plus_pro")
                (second as ScreenDestinationRenderer).openEnhance(third as NavBackStackEntry, false)
            }
            18 -> {
                (third as MutableState<Any?>).value = false
                (first as NavController).popBackStack()
                app.navigator.NavigatorActions.navigate(
                    ((second as ScreenDestinationRenderer).dependency as app.avatars.nav.TalneRixNavigator).channel, "PackCameraDestination",
                )
            }
            // The batch gallery's leave to home and its save of every result: the first commit's BackgroundTask kinds 20 and 21.
            20, 21 -> app.dispatch.BackgroundTask(first, second, third, kind).invoke()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
