/*
 * Holds the purchase graph factory together with the session-start purchase-screen provider, which
 * conditions also exposes.
 */
package app.navigation.screens

import app.navigation.factory.PurchaseGraphFactory
import app.session.ShowPurchaseScreenOnSessionStartProvider

class PurchaseGraphConfig(
    val graphFactory: PurchaseGraphFactory,
    val showPurchaseScreenOnSessionStartProvider: ShowPurchaseScreenOnSessionStartProvider,
) {
    /**
     * Returns the stored provider itself on each read, so it acts as an alias, not a copy.
     */
    val conditions: ShowPurchaseScreenOnSessionStartProvider
        get() = showPurchaseScreenOnSessionStartProvider
}
