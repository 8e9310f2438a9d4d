/*
 * Supplies arguments by reading the wrapped back stack entry's arguments bundle, which may be
 * null.
 */
package app.navigation.state

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import navargs.ArgumentsSource

class BackStackEntryArgs(
    private val currentNavBackStackEntry: NavBackStackEntry
) : ArgumentsSource {

    override fun getArguments(): Bundle? = currentNavBackStackEntry.arguments
}
