/*
 * Supplies the arguments Bundle of the given DialogState whenever a BundleProvider is asked.
 */
package app.navigation.args

import android.os.Bundle
import bundle.BundleProvider
import navigation.DialogState

class BackStackEntryBundleProvider(
    private val currentNavBackStackEntry: DialogState,
) : BundleProvider {
    override fun getArgumentsFromBundle(): Bundle = currentNavBackStackEntry.arguments()
}
