package app.permissions

import android.content.Context
import app.zenrono.ImageUtils

/** The gallery access the user granted. */
object PermissionUtils {
    /** The photo access: none, limited or full. */
    fun getImagePermissionLevel(context: Context): ImagePermissionLevel = ImageUtils.getImagePermissionLevel(context)

    /** The photo access, under the name the share screen's handler calls. */
    fun tierOf(context: Context): ImagePermissionLevel = getImagePermissionLevel(context)
}
