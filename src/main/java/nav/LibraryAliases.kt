// The names under which the decompiled tree uses these library classes, joined to the real ones.
package nav

typealias MediaItem = androidx.media3.common.MediaItem
typealias NavHostController = androidx.navigation.NavHostController
typealias Navigator<T> = androidx.navigation.Navigator<T>
