// The names under which the decompiled tree uses these library classes, joined to the real ones.
package ja

typealias g_2 = androidx.navigation.NamedNavArgument
typealias j_2 = androidx.navigation.NavArgumentBuilder
typealias k = androidx.navigation.NavBackStackEntry
typealias z_2 = androidx.navigation.NavHostController
typealias i_2 = androidx.navigation.NavArgument
/** The popUpTo block's builder (inclusive as a: app/actions/ActionHandlerNames.kt). */
typealias n0_2 = androidx.navigation.PopUpToBuilder
/** The nav options a navigate call configures (launchSingleTop as b: app/navigation/dsl/NavOptionsNames.kt). */
typealias d0_2 = androidx.navigation.NavOptionsBuilder
/** A navigator (appNavHost's sheet navigator, added to the controller's provider). */
typealias l0_2 = androidx.navigation.Navigator<*>
