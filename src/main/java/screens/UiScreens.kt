package screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing6.ProductUiInfoModel
import app.paywall.screens.composeIn
import tap.photo.boost.restoration.R
import theme.AppColors

/** Screens the nav host's entries draw under this name. */
object UiScreens {
    /** The daily-limit paywall: the first commit's C1_2.h (restarted by its DualActionContent kind 0), under this name. */
    @JvmStatic
    fun DailyLimitScreen(
        limitProduct: ProductUiInfoModel?,
        onClose: Function0<*>,
        onPurchase: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = com.google.android.gms.internal.measurement.C1_2.h(limitProduct, onClose, onPurchase, composer, changed)

    /**
     * The boosts explainer: what each tool costs, the recharge kind with its countdown and
     * progress, the get-boosts button (recharge now for a subscriber whose recharge is due, an ad
     * for a free user's daily recharge) and close.
     */
    @JvmStatic
    fun WhatAreBoostsScreen(
        info: state.BoostState,
        onGetBoosts: Function0<*>,
        onBack: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        androidx.compose.foundation.layout.Column(
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.boost_info_title), color = Color.Black, fontSize = 20.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
            Text(stringResource(R.string.boost_info_costs), color = AppColors.SecondaryText, fontSize = 14.sp)
            for ((tool, cost) in info.heroBoost) {
                androidx.compose.foundation.layout.Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
                ) {
                    Text(tool, color = Color.Black, fontSize = 15.sp)
                    Text(stringResource(R.string.boost_info_cost, cost), color = Color.Black, fontSize = 15.sp)
                }
            }
            if (info.rechargeLabel.isNotEmpty()) Text(info.rechargeLabel, color = Color.Black, fontSize = 15.sp)
            if (info.seasonalBoost.isNotEmpty()) Text(info.seasonalBoost, color = AppColors.SecondaryText, fontSize = 14.sp)
            val goal = info.goal
            val progress = info.progress
            if (goal != null && progress != null) {
                Text(stringResource(R.string.boost_info_recharge_progress, progress, goal), color = Color.Black, fontSize = 14.sp)
            }
            if (info.actionText.isNotEmpty()) Text(info.actionText, color = AppColors.SecondaryText, fontSize = 14.sp)
            when (info.action) {
                state.ButtonAction.RECHARGE_NOW ->
                    components.PrimaryButton(text = stringResource(R.string.boost_info_recharge_now), onClick = { onGetBoosts() })
                state.ButtonAction.WATCH_AD ->
                    components.PrimaryButton(text = stringResource(R.string.boost_info_watch_ad), onClick = { onGetBoosts() })
                null -> {}
            }
            components.PrimaryButton(text = stringResource(R.string.boost_info_close), onClick = { onBack() })
        }
    }

    /**
     * The enhance dialog over [image] (the merged nav renderer's variant 0): close, start, the
     * upgrade to premium and, for a free user, the ad before the enhance.
     */
    @JvmStatic
    fun EnhanceDialog(
        image: common.ImmutableHolder<Any?>,
        onClose: Function0<*>,
        onStart: Function0<*>,
        onUpgrade: Function0<*>,
        onWatch: Function0<*>,
        isPremium: Boolean,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        // Whether an ad comes before the enhance: the dialog's view model decides it.
        val showAdOffer = androidx.hilt.navigation.compose.hiltViewModel<app.ads3.EnhanceViewModel>().showAdOffer
        app.enhance.ui.EnhanceDialog(
            image.value as android.net.Uri, showAdOffer, { onClose() }, { onStart() }, { onUpgrade() }, { onWatch() }, isPremium,
        )
    }

    /** Puts [value] under [key] as a result of the screen of [route] (the presets' hand-over to home). */
    @JvmStatic
    fun putArgument(directions: editor.EditorDirections, route: String, key: String, value: Any?) = directions.putResult(route, key, value)
}
