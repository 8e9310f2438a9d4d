package app.boost

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import screens.UiScreens
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.di.AppComponent
import app.ads.AdShownStatus
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import state.ButtonAction
import tap.photo.boost.restoration.R

/** The "what are boosts" screen (AppDestination 20's route). */
const val BOOST_INFO_ROUTE = "BoostInfoDestination"

/** The boosts explainer's entry (AppDestination 20). */
@Composable
internal fun BoostInfoEntry(component: AppComponent, navController: NavController) {
    val context = LocalContext.current.applicationContext
    val viewModel = viewModel {
        BoostViewModel(context, component.mainRepository, component.boostRepository, component.premiumStatus, component.toaster)
    }
    val balance by component.boostBalanceManager.balance.collectAsState()
    val activity = LocalContext.current.findActivity()
    BoostInfoDialog(
        viewModel, balance,
        onWatchAd = { viewModel.viewModelScope.launch { watchAdForRecharge(component, viewModel, activity) } },
        onClose = { navController.popBackStack() },
    )
}

/**
 * The boost balance over the boosts explainer (UiScreens.WhatAreBoostsScreen, the screen the nav
 * host's boosts explainer draws): its get-boosts button recharges a subscriber now and offers a
 * free user the ad.
 */
@Composable
private fun BoostInfoDialog(viewModel: BoostViewModel, balance: Int, onWatchAd: () -> Unit, onClose: () -> Unit) {
    val state by viewModel.state.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.boost_info_balance, balance), color = Color.Black, fontSize = 16.sp)
        val onGetBoosts = {
            if (state.action == ButtonAction.RECHARGE_NOW) viewModel.viewModelScope.launch { BoostUpdateJob(viewModel, 1).run() }
            else onWatchAd()
        }
        UiScreens.WhatAreBoostsScreen(state, onGetBoosts, onClose, currentComposer, 0)
    }
}

/**
 * A free user's daily recharge: a rewarded ad, then (only when the ad granted its reward) the
 * recharge from the boosts service, as "Recharge now" does for a subscriber.
 */
private suspend fun watchAdForRecharge(component: AppComponent, viewModel: BoostViewModel, activity: Activity?) {
    if (activity == null) return
    val ads = component.rewardedAdManager
    coroutineScope {
        // The ad's events replay the last ones: only the end of this show counts.
        val shown = async(start = CoroutineStart.UNDISPATCHED) {
            ads.events.drop(ads.events.replayCache.size).filterIsInstance<AdShownStatus>().first { it.isCompleted }
        }
        ads.showOrLoad(activity, "boost_info", null)
        if (shown.await().isRewardGranted == true) BoostUpdateJob(viewModel, 1).run()
    }
}
