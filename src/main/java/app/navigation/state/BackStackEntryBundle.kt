/*
 * Arguments source reading straight from the held back stack entry; a null bundle is passed
 * through unchanged.
 */
package app.navigation.state

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import navargs.ArgumentsSource

class BackStackEntryBundle(
    private val currentNavBackStackEntry: NavBackStackEntry
) : ArgumentsSource {

    override fun getArguments(): Bundle? = currentNavBackStackEntry.arguments
}
