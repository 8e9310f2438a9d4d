/*
 * Holds a NavGraphFactory and a TalneRixRepository as read-only properties.
 */
package app.navigation3

import graph.NavGraphFactory
import premium.TalneRixRepository

class NavGraphHolder(
    val graphFactory: NavGraphFactory,
    val showPurchaseScreenOnSessionStartProvider: TalneRixRepository,
)
