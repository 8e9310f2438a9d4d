package ff

import androidx.activity.result.ActivityResultLauncher

/**
 * Home's photo-access request (HomeDialogs.rememberMediaPermissionState): [a] asks the system for
 * the gallery permissions [permissions] through [launcher]; with limited access,
 * [onLimitReached] asks again so the user can pick more photos.
 */
class b_2(private val launcher: ActivityResultLauncher<Array<String>>, private val permissions: Array<String>) {
    /** Asks for photo access. */
    fun a() = launcher.launch(permissions)

    /** Limited access reached its end: ask again (the system lets the user pick more photos). */
    fun onLimitReached() = a()
}
