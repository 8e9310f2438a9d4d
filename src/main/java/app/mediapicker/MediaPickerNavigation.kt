package app.mediapicker

import app.navigation2.ScreenDestination
import encoding.ArgEncoder
import routeargs.RouteArgument
import routing.RouteBuilder

/** The picker's route: the first commit's sheet spec (ScreenDestination 3), every argument a path segment. */
val MEDIA_PICKER_ROUTE: String get() = ScreenDestination(3).route

/** Keys under which the picker hands its result to the screen that opened it. */
const val MEDIA_PICKER_REQUEST_ID = "ArgumentsFromMediaPicker_REQUEST_ID"
const val MEDIA_PICKER_SELECTED_IMAGE_URI_LIST = "ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST"
const val MEDIA_PICKER_ALBUM_NAME = "ArgumentsFromMediaPicker_ALBUM_NAME"

/** A route that opens the picker ([contentType] "IMAGE" or "VIDEO"), as ScreenDestination 3 names its arguments. */
fun mediaPickerRoute(
    maxSelectionCount: Int = 1,
    analyticsFeature: String,
    analyticsLocation: String,
    checkFaceSize: Boolean = false,
    requestId: String? = null,
    contentType: String = "IMAGE",
): String = RouteBuilder.buildRoute(
    "MediaPickerDestination",
    RouteArgument("requestId", ArgEncoder.encodeString(requestId)),
    RouteArgument("maxSelectionCount", ArgEncoder.encodeInt(maxSelectionCount)),
    RouteArgument("analyticsFeature", ArgEncoder.encodeString(analyticsFeature)),
    RouteArgument("analyticsLocation", ArgEncoder.encodeString(analyticsLocation)),
    RouteArgument("checkFaceSize", ArgEncoder.encodeBoolean(checkFaceSize)),
    RouteArgument("contentType", ArgEncoder.encodeString(contentType)),
)
