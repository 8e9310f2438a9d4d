package screentracking

import analytics.AnalyticsEvent
import androidx.compose.runtime.Composer
import app.support.composeIn
import common.TrackScreen

/** The screens' view and close events as the merged nav renderer logs them. */
object ScreenAnalytics {
    /** Logs [screenName] with [params] once the screen is shown (TrackScreen). */
    @JvmStatic
    fun TrackScreenView(analytics: common.ScreenAnalytics, screenName: String, params: Map<String, Any?>?, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) { TrackScreen(analytics, screenName, params ?: emptyMap()) }

    /** The event of a screen closed, named [name]. */
    @JvmStatic
    fun closeEvent(name: String): AnalyticsEvent = AnalyticsEvent(name)

    /**
     * The screen's photo picker: the media picker's picks (its result on [entry]: the photos, the
     * album, the request) go to [onImagePicked], once, then the result is cleared; a photo of the
     * system camera goes to [onPhotoTaken], a camera that took none to [onPickFailed] (when given).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberImagePicker(
        entry: androidx.navigation.NavBackStackEntry, pickerDirections: picker.PickerDirections, request: stable.LaunchRequest,
        onImagePicked: Function3<*, *, *, *>, onPhotoTaken: Function3<*, *, *, *>, onPickFailed: Function2<*, *, *>?,
        permissions: mediapermission.MediaPermissionViewModel, composer: Composer, changed: Int, defaults: Int,
    ): ImagePicker = app.support.composeValue(composer) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val imagePicker = androidx.compose.runtime.remember(pickerDirections, request) { ImagePicker(context, pickerDirections, request, "ai_avatars") }
        imagePicker.cameraLauncher = androidx.activity.compose.rememberLauncherForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.TakePicture(),
        ) { taken ->
            val uri = imagePicker.photoUri
            if (taken && uri != null) (onPhotoTaken as (Any?, Any?, Any?) -> Any?).invoke(listOf(uri), null, null)
            else (onPickFailed as ((Any?, Any?) -> Any?)?)?.invoke(null, null)
        }
        val handle = entry.savedStateHandle
        val picked = androidx.compose.runtime.produceState<List<*>?>(null, handle) {
            handle.getStateFlow<List<*>?>(picker.PickerDirections.SELECTED_IMAGES, null).collect { value = it }
        }
        androidx.compose.runtime.LaunchedEffect(picked.value) {
            val images = picked.value ?: return@LaunchedEffect
            val album = handle.get<String>(picker.PickerDirections.ALBUM_NAME)
            // The request's own payload (what the photos are for) comes back in the request's place.
            val requestId = request.payload ?: handle.get<Any>(picker.PickerDirections.REQUEST_ID)
            handle.remove<Any?>(picker.PickerDirections.SELECTED_IMAGES)
            handle.remove<Any?>(picker.PickerDirections.ALBUM_NAME)
            handle.remove<Any?>(picker.PickerDirections.REQUEST_ID)
            (onImagePicked as (Any?, Any?, Any?) -> Any?).invoke(images, album, requestId)
        }
        imagePicker
    }
}
