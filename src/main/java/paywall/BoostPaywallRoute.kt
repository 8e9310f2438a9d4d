package paywall

/**
 * The boost balance error for a tool that costs [cost] boosts (BoostBalanceErrorDestination): it
 * tells the user the balance is too low and leads to the boost packs.
 */
fun boostPaywallRoute(cost: Int, sourceFeature: String?, sourceTheme: String?, sourceName: String?): String =
    app.navigation.DestinationSpec.boostBalanceErrorRoute(cost, sourceFeature, sourceTheme, sourceName)
