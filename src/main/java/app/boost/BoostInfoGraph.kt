package app.boost

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import app.di.AppComponent
import components.PrimaryButton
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
import theme.AppColors

/** The "what are boosts" dialog (AppDestination 20's route). */
const val BOOST_INFO_ROUTE = "BoostInfoDestination"

fun NavGraphBuilder.boostInfoGraph(navController: NavController, component: AppComponent) {
    dialog(BOOST_INFO_ROUTE) {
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
}

/**
 * The boost balance, what each tool costs, the recharge kind with its countdown and progress, and
 * the recharge button a premium user gets when the recharge is ready (others are offered an ad).
 */
@Composable
private fun BoostInfoDialog(viewModel: BoostViewModel, balance: Int, onWatchAd: () -> Unit, onClose: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.boost_info_title), color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.boost_info_balance, balance), color = Color.Black, fontSize = 16.sp)
        Text(stringResource(R.string.boost_info_costs), color = AppColors.SecondaryText, fontSize = 14.sp)
        for ((tool, cost) in state.heroBoost) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(tool, color = Color.Black, fontSize = 15.sp)
                Text(stringResource(R.string.boost_info_cost, cost), color = Color.Black, fontSize = 15.sp)
            }
        }
        if (state.rechargeLabel.isNotEmpty()) Text(state.rechargeLabel, color = Color.Black, fontSize = 15.sp)
        if (state.seasonalBoost.isNotEmpty()) Text(state.seasonalBoost, color = AppColors.SecondaryText, fontSize = 14.sp)
        val goal = state.goal
        val progress = state.progress
        if (goal != null && progress != null) {
            Text(stringResource(R.string.boost_info_recharge_progress, progress, goal), color = Color.Black, fontSize = 14.sp)
        }
        if (state.actionText.isNotEmpty()) Text(state.actionText, color = AppColors.SecondaryText, fontSize = 14.sp)
        if (state.action == ButtonAction.RECHARGE_NOW) {
            PrimaryButton(
                text = stringResource(R.string.boost_info_recharge_now),
                onClick = { viewModel.viewModelScope.launch { BoostUpdateJob(viewModel, 1).run() } },
            )
        }
        if (state.action == ButtonAction.WATCH_AD) {
            PrimaryButton(text = stringResource(R.string.boost_info_watch_ad), onClick = onWatchAd)
        }
        PrimaryButton(text = stringResource(R.string.boost_info_close), onClick = onClose)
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
