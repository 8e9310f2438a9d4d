package app.mivovia.navargs

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import app.navargs.BundleProvider

/** MivoViaDestination's arguments (videoUri, transformationId, ...), read from its back-stack entry. */
class MivoViaDestinationNavArguments(private val entry: NavBackStackEntry) : BundleProvider {
    override fun getBundle(): Bundle? = entry.arguments
}
