/*
 * Hands the arguments Bundle of the wrapped back stack entry to BundleProvider, or null when the
 * entry has none.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavBackStackEntry

class BackStackEntryShareArguments(private val backStackEntry: NavBackStackEntry) : BundleProvider {
    override fun getBundle(): Bundle? {
        return backStackEntry.arguments
    }

}
