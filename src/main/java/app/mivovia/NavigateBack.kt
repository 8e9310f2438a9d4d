// The nav host's back under the name the AI video entry calls it (NavigationHost.navigateBack).
package app.mivovia

import androidx.navigation.NavController

/** Leaves the current screen for the one below it. */
fun NavController.navigateBack(): Boolean = popBackStack()
