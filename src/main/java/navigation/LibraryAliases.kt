// The names under which the decompiled tree uses these library classes, joined to the real ones.
package navigation

/** A nav back-stack entry (the current entry a new intent is handed with: IntentResultListener). */
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
typealias NavArgumentBuilder = androidx.navigation.NavArgumentBuilder
typealias NavController = androidx.navigation.NavController
typealias NavigationController = androidx.navigation.NavController
/** A destination of the app's nav graphs (what a screen entry is registered under). */
typealias NavDestination = app.navigation.routes.NavRoute
typealias NavGraphBuilder = androidx.navigation.NavGraphBuilder
typealias NavHostController = androidx.navigation.NavHostController
typealias NavOptions = androidx.navigation.NavOptions
typealias Navigation = androidx.navigation.Navigation
typealias PopUpToBuilder = androidx.navigation.PopUpToBuilder
typealias ArgumentsViewModel = androidx.lifecycle.SavedStateHandle
/** Navigation's own classes under the names app/ui/gallery/DispatchingLambda casts to. */
typealias Destination = androidx.navigation.NavDestination
typealias DestinationGraph = androidx.navigation.NavGraph
typealias NavHandle = androidx.navigation.NavHostController
typealias RouteOptionsBuilder = androidx.navigation.NavOptionsBuilder
typealias AnimSettings = androidx.navigation.AnimBuilder
typealias PopUpToSettings = androidx.navigation.PopUpToBuilder
/** A back-stack entry as the image preview's arguments read it (BackStackEntryArguments). */
typealias MediaItem = androidx.navigation.NavBackStackEntry
/** The app's navigator, the channel of navigation commands (DispatchingFunction kinds 0 and 11). */
typealias Navigator = app.navigation4.NavDestinationSender
/** The navigation options NavSetupLambda kind 22 makes single-top. */
typealias SortableItem = androidx.navigation.NavOptionsBuilder
