package mediapicker

/**
 * The media picker's directions (ScreenNavEntry kind 6). Photo access given from the picker needs no new route:
 * the picker reloads its albums itself when the app comes back from the system's dialog (MediaAccessEffect).
 */
class MediaPickerDirections {
    fun onPermissionGranted() = Unit
}
