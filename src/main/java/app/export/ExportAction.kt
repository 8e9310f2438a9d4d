package app.export

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import ads.ComposableAdManager
import app.compose.lambda.ScreenEntry
import app.quanovel.QuanoVelViewModel
import com.google.android.gms.internal.ads.Sh_2
import navutil.Navigation

/**
 * The export screen's Done ([kind] 6): the in-app review is asked for, the ad shows first when the view model says
 * so, then the app goes home (through the entry's restoration directions).
 */
class ExportAction(
    private val viewModel: QuanoVelViewModel,
    private val adManager: ComposableAdManager,
    private val context: Context,
    private val entry: ScreenEntry,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        context.findActivity()?.let(viewModel::requestReviewFlow)
        val goHome = { Navigation.navigate((entry.directions as Sh_2).i!!, "HomeGraph") }
        if (viewModel.shouldShowAd) adManager.showAd { goHome() } else goHome()
    }

    private tailrec fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
