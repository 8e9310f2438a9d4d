package screentracking

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import java.io.File

/**
 * A screen's photo picker (ScreenAnalytics.rememberImagePicker): [launch] opens the app's media
 * picker for what the [request] asks (its picks come back to the screen); [takePhoto] the system
 * camera, whose photo goes to the screen's photo-taken callback.
 */
class ImagePicker internal constructor(
    private val context: Context,
    private val pickerDirections: picker.PickerDirections,
    private val request: stable.LaunchRequest,
    private val analyticsFeature: String,
) {
    internal var cameraLauncher: ActivityResultLauncher<Uri>? = null
    internal var photoUri: Uri? = null

    fun launch() = pickerDirections.open(request.maxCount, analyticsFeature, request.analyticsLocation)

    fun takePhoto() {
        val file = File(context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(context, context.packageName, file)
        photoUri = uri
        cameraLauncher?.launch(uri)
    }
}
