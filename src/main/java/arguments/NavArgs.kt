package arguments

import app.navargs.BundleProvider
import app.shared.stringArgument

/** Reads a destination's arguments. */
object NavArgs {
    /** The argument [key] as text (null when absent). */
    fun getString(args: BundleProvider, key: String): String? = args.stringArgument(key)
}
