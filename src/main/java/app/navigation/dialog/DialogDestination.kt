package app.navigation.dialog

import app.navigation.routes.NavRoute

/**
 * A dialog destination of the nav graphs: its route, arguments and deep links, and its index, by which
 * NavHostBuilder picks the window options. The tree's two dialog classes are its kinds: DestinationSpec
 * (the boosts', upgrade's and retry's dialogs, by variant) and DestinationDescriptor (the limit error's, by index).
 */
interface DialogDestination : NavRoute {
    val destinationIndex: Int
}
