// The names under which the decompiled tree uses these library classes, joined to the real ones.
package dialognav

typealias DialogNavigator = androidx.navigation.compose.DialogNavigator
