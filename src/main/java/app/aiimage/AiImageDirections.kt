package app.aiimage

import app.navigation3.NavigationChannel

/** Where the AI image screens lead: routes go out through the app's [navigator]. */
class AiImageDirections(@JvmField val navigator: NavigationChannel) {
    /** The paywall routes, as EntryComposableProvider.navigateFromAiImage reads them. */
    val screenRoutes get() = app.navigation.PaywallRoutes
}
