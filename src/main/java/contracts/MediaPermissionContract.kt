package contracts

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions

/**
 * Asks for the photo permissions ([mode] 0: photos and videos, else photos only; the user-selected
 * grant where the system offers it); the result is whether any of them was given.
 */
class MediaPermissionContract(private val mode: Int) : ActivityResultContract<Unit?, Boolean>() {
    private val request = RequestMultiplePermissions()

    val permissions: Array<String>
        get() = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> buildList {
                add("android.permission.READ_MEDIA_IMAGES")
                if (mode == 0) add("android.permission.READ_MEDIA_VIDEO")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) add("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
            }.toTypedArray()
            else -> arrayOf("android.permission.READ_EXTERNAL_STORAGE")
        }

    override fun createIntent(context: Context, input: Unit?): Intent = request.createIntent(context, permissions)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = request.parseResult(resultCode, intent).values.any { it }
}
