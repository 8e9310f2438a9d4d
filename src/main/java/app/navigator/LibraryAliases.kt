// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.navigator

typealias Navigator<T> = androidx.navigation.Navigator<T>
