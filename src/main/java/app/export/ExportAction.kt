package app.export

import android.content.Context
import ads.ComposableAdManager
import app.compose.lambda.ScreenEntry
import app.quanovel.QuanoVelViewModel
import ui.RestorationDirections

/**
 * The export screen's Done ([kind] 6): the ad shows first when the view model says so, then the
 * app goes home (the entry's restoration directions).
 */
class ExportAction(
    private val viewModel: QuanoVelViewModel,
    private val adManager: ComposableAdManager,
    private val context: Context,
    private val entry: ScreenEntry,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val goHome = { app.navigator.NavigatorActions.navigate((entry.directions as RestorationDirections).navigationChannel, "HomeGraph") }
        if (viewModel.shouldShowAd) adManager.showAd { goHome() } else goHome()
    }
}
