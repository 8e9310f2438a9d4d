package app.navigation

import android.net.Uri
import app.navargs.BundleProvider
import app.navargs.getBundleUriArgument

/** The string argument [name] of these arguments, null when it is absent. */
fun BundleProvider.getStringExtra(name: String): String? = getBundle()?.getString(name)

/** The Uri argument [name] of these arguments (a Uri or its string form), null when it is absent. */
fun BundleProvider.getUriExtra(name: String): Uri? = getBundleUriArgument(name)
