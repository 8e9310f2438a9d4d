// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.callbacks

typealias r_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope
/** A picker launcher that home's intent handler (app/home/TalneRixIntentHandler.kt) is handed by HomeScreenEntry. */
typealias NavigationCallback = androidx.activity.compose.ManagedActivityResultLauncher<*, *>
