// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.navigation

typealias BackStackEntry = androidx.fragment.app.FragmentManager.BackStackEntry
// A back-stack entry (ScreenEventHandler kinds 1 and 5: the entry the enhance limit reopens, the entries a navigation shows).
typealias MediaItem = androidx.navigation.NavBackStackEntry
typealias NavAction = androidx.navigation.NavAction
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
typealias NavController = androidx.navigation.NavController
typealias NavHostController = androidx.navigation.NavHostController
typealias Navigator<T> = androidx.navigation.Navigator<T>
typealias NavigationController = androidx.navigation.NavController
// The first commit names two classes NavEntry: the back-stack entry (ActionRunner, SwitchFunction0, ComposeLambdaWrapper,
// recharge.ui.AppComponent cast to it), this one, and the nav host's entry interface (HomeScreenEntry, ScreenEntry implement
// it), which is destinations.NavDestinationRenderer (getNavigationDestination, Content).
typealias NavEntry = androidx.navigation.NavBackStackEntry

/** The integrity error dialog's back-stack entry, whose "integrityErrorType" argument PhotoActionContinuation's caseEight reads. */
typealias NavigatorTask = androidx.navigation.NavBackStackEntry
