package app.ui.common

import app.navargs.BundleProvider
import app.shared.stringArgument as bundleString

/** The string argument [key] of the entry's arguments; null when absent. */
fun BundleProvider.stringArgument(key: String): String? = bundleString(key)
