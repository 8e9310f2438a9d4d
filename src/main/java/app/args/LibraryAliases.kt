// The name under which home's regenerate collector reads the results that a screen above handed back.
package app.args

/** The back-stack entry whose saved state holds the handed-back results (HomeScreenEntry hands its current entry). */
typealias ArgumentBundle = androidx.navigation.NavBackStackEntry

/** The string argument [key] of the entry, or null when it is missing (the integrity dialog's type: PhotoActionContinuation caseEight). */
fun androidx.navigation.NavBackStackEntry.getStringArgument(key: String): String? = arguments?.getString(key)
