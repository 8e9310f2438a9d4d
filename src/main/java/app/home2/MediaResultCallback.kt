package app.home2

import analytics.AnalyticsViewModel
import android.content.Context
import android.net.Uri
import app.home.HomeViewModel
import app.navigation4.PendingToolNavigationData
import ads2.AdManager
import paywall.PaywallLevel

/**
 * The result of the system's photo pickers (kind 0: the content picker, kind 1: the photo picker),
 * which home opens when its own picker cannot read the gallery: the picked photos go to the tool
 * that asked for them, as a pick of home's own picker does.
 */
class MediaResultCallback(
    private val context: Context,
    private val analytics: AnalyticsViewModel,
    private val homeViewModel: HomeViewModel,
    private val homeScreen: HomeScreen,
    private val pendingToolState: a3.i1_2<PendingToolNavigationData?>,
    private val adManager: AdManager,
    private val paywallLevelState: a3.o3_2<PaywallLevel>,
    private val confirmState: a3.i1_2<Boolean>,
    private val usageState: a3.i1_2<Boolean>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val uris = when (result) {
            is List<*> -> result.filterIsInstance<Uri>()
            is Uri -> listOf(result)
            else -> emptyList()
        }
        if (uris.isEmpty()) return
        HomeScreen.handleHomeToolbarAction(
            analytics, homeViewModel, homeScreen, pendingToolState, adManager, paywallLevelState, confirmState, usageState,
            uris, if (kind == 0) "system_content_picker" else "system_photo_picker",
        )
    }
}
