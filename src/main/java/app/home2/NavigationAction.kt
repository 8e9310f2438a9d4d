/*
 * Sends one fixed navigation per kind: 0 opens gender selection through talneRixDirections, 1
 * opens the paywall with source "icon", and any other kind opens settings; both of the last two go
 * through homeDirections.
 */
package app.home2

import app.navigation.navigate
import app.upsell.PaywallRoutes

class NavigationAction(val viewModel: HomeScreen, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> navigate(viewModel.talneRixDirections.navigationChannel, "GenderSelectionDestination")
            1 -> navigate(
                viewModel.homeDirections.navigationChannel,
                PaywallRoutes.create("icon", null, null, null)
            )
            else -> navigate(viewModel.homeDirections.navigationChannel, "SettingsScreenDestination")
        }
    }
}
