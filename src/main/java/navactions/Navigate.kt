package navactions

import androidx.navigation.NavBackStackEntry
import com.google.android.gms.internal.ads.Sh_2

/** Leaves [entry]'s screen, back to the one below it. */
fun navigateBack(directions: Sh_2, entry: NavBackStackEntry) {
    if (directions.navController.currentBackStackEntry?.id == entry.id) directions.navController.popBackStack()
}

/** Navigates [navController] to [route]. */
fun navigate(navController: androidx.navigation.NavController, route: String) = navController.navigate(route)

/** Sends [route] to the app's [navigator]. */
fun navigate(navigator: routing.RouteNavigator?, route: String) = navigator!!.navigate(route) {}
