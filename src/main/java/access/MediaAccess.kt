package access

import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import accesslevel.MediaAccessLevel
import app.photo.getMediaPermissionLevel

/** How much of the device's media the app may read now. */
fun mediaAccessLevel(context: Context): MediaAccessLevel = context.getMediaPermissionLevel()

/** What the system photo picker offers: photos only. */
@Suppress("UNUSED_PARAMETER")
fun pickerMediaType(context: Context): PickVisualMedia.VisualMediaType = PickVisualMedia.ImageOnly
