package app.enhance

import android.net.Uri
import app.navigation.DestinationSpec

/** The enhance dialog's route over a photo. */
object EnhanceRoutes {
    /** The enhance dialog over [uri] (its album [albumName], if any) opened from [fromLocation]. */
    fun create(uri: Uri, albumName: String?, fromLocation: String): String = DestinationSpec.enhanceDialogRoute(uri, albumName, fromLocation)
}
