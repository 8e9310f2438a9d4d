package app.aiimage

import app.navigation4.NavDestinationSender

/** Where the AI image screens lead: routes go out through the app's [navigator]. */
class AiImageDirections(@JvmField val navigator: NavDestinationSender) {
    /** The paywall routes, as EntryComposableProvider.navigateFromAiImage reads them. */
    val screenRoutes get() = app.navigation.PaywallRoutes
}
