package app.permissions

import android.content.Context
import app.zenrono.ImageUtils

/** The gallery access the user granted. */
object PermissionUtils {
    /** The photo access: none, limited or full. */
    fun getImagePermissionLevel(context: Context): ImagePermissionLevel = ImageUtils.getImagePermissionLevel(context)
}
