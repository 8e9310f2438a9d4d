// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.navargs

typealias NavType<T> = androidx.navigation.NavType<T>
