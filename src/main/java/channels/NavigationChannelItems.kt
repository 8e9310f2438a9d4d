package channels

import app.navigation4.NavDestinationSender
import eldelin.PhotoUiUtils

/** Navigates to [route] with default options (the name MivoViaViewModel calls it by). */
fun NavDestinationSender.addDefaultItem(route: String) = PhotoUiUtils.addDefaultItem(this, route)
