// The names under which the decompiled tree uses these library classes, joined to the real ones.
package ja

typealias g_2 = androidx.navigation.NamedNavArgument
typealias j_2 = androidx.navigation.NavArgumentBuilder
typealias k = androidx.navigation.NavBackStackEntry
typealias z_2 = androidx.navigation.NavHostController
typealias i_2 = androidx.navigation.NavArgument
