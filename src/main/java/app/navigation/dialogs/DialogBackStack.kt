// The navigation library's navigator state under the name SwitchedFunction's kind 8 (a dialog's dismissal) pops an entry of.
package app.navigation.dialogs

typealias DialogBackStack = androidx.navigation.NavigatorState
