package app.access

import android.content.Context
import app.access.model.MediaAccess
import app.photo.getMediaPermissionLevel
import app.zenrono.openAppSettings

/** The device media access: how much the app may read, and the settings page where it is changed. */
object MediaAccessUtils {
    /** How much of the device's media the app may read now. */
    @JvmStatic
    fun getMediaAccess(context: Context): MediaAccess = context.getMediaPermissionLevel()

    /** Opens the app's settings page, where the media permission is changed (home2's HomeIntentHandler opens it so). */
    @JvmStatic
    fun openMediaSettings(context: Context, onFallback: (() -> Unit)?) = context.openAppSettings(onFallback)
}
