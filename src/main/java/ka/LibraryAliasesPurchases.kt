// The names under which the decompiled tree uses these library classes, joined to the real ones.
package ka

/** Navigation-compose's dialog navigator (DispatchingFunction kind 10). */
typealias o_2 = androidx.navigation.compose.DialogNavigator
