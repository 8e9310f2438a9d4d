package common

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import pickerrequest.MediaPickerRequest

/** Opens the system photo picker for [request] with [mediaType]; [onOpened] reports it (from [source]). */
fun launchMediaPicker(request: MediaPickerRequest, mediaType: PickVisualMedia.VisualMediaType, onOpened: () -> Unit, source: String) {
    onOpened()
    request.launcher.launch(PickVisualMediaRequest.Builder().setMediaType(mediaType).build())
}
