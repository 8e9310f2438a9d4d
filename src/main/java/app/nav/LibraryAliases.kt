// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.nav

typealias MediaItem = androidx.media3.common.MediaItem
typealias Navigation = androidx.navigation.Navigation
typealias Navigator<T> = androidx.navigation.Navigator<T>
typealias AppNavController = androidx.navigation.NavController
