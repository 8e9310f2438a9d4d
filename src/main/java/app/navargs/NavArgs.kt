package app.navargs


/** Arguments of the entries' back-stack entries, read under the tree's names. */
object NavArgs {
    /** The string argument [key]; null when it is missing. */
    @JvmStatic
    fun stringArg(arguments: BundleProvider, key: String): String? = arguments.getBundle()?.getString(key)

    /** The boolean argument [key]; false when it is missing. */
    @JvmStatic
    fun booleanArg(arguments: argsprovider.BundleProvider, key: String): Boolean = arguments.getBooleanArgument(key)
}
