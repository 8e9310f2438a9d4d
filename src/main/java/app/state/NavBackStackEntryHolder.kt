/*
 * Exposes a navigation back-stack entry's arguments through BundleProvider, returning the entry's
 * Bundle as is, possibly null.
 */
package app.state

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import argsprovider.BundleProvider

class NavBackStackEntryHolder(
   private val currentNavBackStackEntry: NavBackStackEntry
) : BundleProvider {
   override fun getArguments(): Bundle? {
      return currentNavBackStackEntry.arguments
   }
}
