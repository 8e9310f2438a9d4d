package app.compose.render

import androidx.compose.runtime.Composer

/** The name under which the first commit's app/ui2/SwitchContent restarts the paywall's design C. */
object ComposeRenderer {
    /** Design C (app.compose.ext.AnimationViews.PaywallVariantC), under the restart lambda's name for it. */
    @JvmStatic
    fun renderSwitch(
        trialAvailable: Boolean, expanded: Boolean, trialOn: Boolean, trialSwitchOn: Boolean, price: String?, trialDays: Int?,
        setExpanded: Function1<*, *>, showSheet: Function0<*>, onTrialToggle: Function1<*, *>, onClose: Function0<*>,
        onPurchase: Function0<*>, composer: Composer, changed: Int,
    ) = app.compose.ext.AnimationViews.PaywallVariantC(
        trialAvailable, expanded, trialOn, trialSwitchOn, price, trialDays, setExpanded, showSheet, onTrialToggle, onClose,
        onPurchase, composer, changed,
    )
}
