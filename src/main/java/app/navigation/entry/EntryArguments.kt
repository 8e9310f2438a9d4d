/*
 * Adapts the held entry object to BundleProvider by answering argument requests with its c()
 * result.
 */
package app.navigation.entry

import android.os.Bundle
import arguments.BundleProvider
import o3.l_2

class EntryArguments(val currentNavBackStackEntry: l_2) : BundleProvider {
    override fun getArguments(): Bundle? {
        // Whatever c() returns, null included, is passed back unchanged.
        return currentNavBackStackEntry.c()
    }

}
