// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.navigation.dialogs

typealias DialogBackStack = androidx.navigation.compose.DialogNavigator
