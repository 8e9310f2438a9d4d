package app.navigation

import android.net.Uri
import androidx.navigation.NavBackStackEntry

/** The string argument [name] of this entry, null when it is absent. */
fun NavBackStackEntry.getStringExtra(name: String): String? = arguments?.getString(name)

/** The Uri argument [name] of this entry (sent as a string), null when it is absent. */
fun NavBackStackEntry.getUriExtra(name: String): Uri? = getStringExtra(name)?.let(Uri::parse)
