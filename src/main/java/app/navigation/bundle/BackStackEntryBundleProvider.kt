/*
 * Exposes, through a(), the Bundle (possibly null) returned by the wrapped back-stack entry's c().
 */
package app.navigation.bundle

import android.os.Bundle
import o3.l_2

class BackStackEntryBundleProvider(
    @JvmField val currentNavBackStackEntry: l_2
) : Xf.a_2 {
    override fun a(): Bundle? = currentNavBackStackEntry.c()
}
