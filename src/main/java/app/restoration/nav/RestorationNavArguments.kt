package app.restoration.nav

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import app.navargs.BundleProvider

/** The restoration preview's arguments (image, show_edit), read from its back-stack entry. */
class RestorationNavArguments(private val entry: NavBackStackEntry) : BundleProvider {
    override fun getBundle(): Bundle? = entry.arguments
}
