package app.aiimage

import app.navigation3.NavigationChannel

/** Where the AI image screens lead: routes go out through the app's [navigator]. */
class AiImageDirections(@JvmField val navigator: NavigationChannel)
