package app.media.access

import android.content.Context
import app.permissions.MediaPermissionLevel
import app.photo.getMediaPermissionLevel

/** How much of the device's media the app may read now. */
object MediaAccess {
    @JvmStatic
    fun currentLevel(context: Context): MediaPermissionLevel = context.getMediaPermissionLevel()
}
