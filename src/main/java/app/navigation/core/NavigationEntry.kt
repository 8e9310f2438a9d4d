// The navigation library's back stack entry under the name SwitchedFunction's kind 8 pops it by.
package app.navigation.core

typealias NavigationEntry = androidx.navigation.NavBackStackEntry
