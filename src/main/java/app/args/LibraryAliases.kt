// The name under which home's regenerate collector reads the results that a screen above handed back.
package app.args

/** The back-stack entry whose saved state holds the handed-back results (HomeScreenEntry hands its current entry). */
typealias ArgumentBundle = androidx.navigation.NavBackStackEntry
