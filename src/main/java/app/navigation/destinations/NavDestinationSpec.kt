package app.navigation.destinations

/** An entry of a nav graph (NavHostBuilder's specs): its destination and the screen it draws. */
typealias NavDestinationSpec = screens.NavEntry<Any>
