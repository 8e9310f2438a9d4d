// The names under which the decompiled tree uses these library classes, joined to the real ones.
package fensaro

typealias NavType<T> = androidx.navigation.NavType<T>
