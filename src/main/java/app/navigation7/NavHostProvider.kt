/*
 * Wraps a NavigationController so it can be passed wherever a NavHostHolder is expected.
 */
package app.navigation7

import app.navigation.NavHostHolder
import app.navigation.NavigationController

internal class NavHostProvider(
    override val navHostController: NavigationController
) : NavHostHolder
