// Members of the navigation library's NavController under the shrunk names the tree calls.
package ja

import android.content.Context
import androidx.navigation.NavController

/** NavController.context */
val NavController.a: Context get() = context

/** NavBackStackEntry.destination */
val androidx.navigation.NavBackStackEntry.b: androidx.navigation.NavDestination get() = destination
