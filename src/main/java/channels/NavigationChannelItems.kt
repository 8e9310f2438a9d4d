package channels

import app.navigation3.NavigationChannel
import eldelin.PhotoUiUtils

/** Navigates to [route] with default options (the name MivoViaViewModel calls it by). */
fun NavigationChannel.addDefaultItem(route: String) = PhotoUiUtils.addDefaultItem(this, route)
