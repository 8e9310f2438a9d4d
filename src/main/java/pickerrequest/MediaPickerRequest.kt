package pickerrequest

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

/** A screen's request for the system photo picker: the launcher whose result the screen handles. */
class MediaPickerRequest(val launcher: ActivityResultLauncher<PickVisualMediaRequest>)
