// The names under which the decompiled tree uses these library classes, joined to the real ones.
package o3

typealias f_2 = androidx.compose.ui.Alignment.Horizontal

/** The nav options a navigate call configures (its members b, a: app/navigation/dsl/NavOptionsNames.kt). */
typealias G_2 = androidx.navigation.NavOptionsBuilder
typealias h_2 = androidx.compose.ui.Alignment

/** The nav controller (its navigateUp as n(): app/actions/ActionHandlerNames.kt). */
typealias C_2 = androidx.navigation.NavController
/** A back-stack entry (its destination's route as b.g: app/actions/ActionHandlerNames.kt). */
typealias l_2 = androidx.navigation.NavBackStackEntry
/** The popUpTo block's builder (inclusive as a: app/actions/ActionHandlerNames.kt). */
typealias T_2 = androidx.navigation.PopUpToBuilder

typealias g_2 = androidx.compose.ui.Alignment.Vertical
