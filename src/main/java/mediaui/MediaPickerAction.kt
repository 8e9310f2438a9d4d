package mediaui

import media.picker.MediaPickerImageModel

/** A tap on the media picker. */
sealed interface MediaPickerAction {
    /** A photo of the album [albumName] was tapped. */
    data class Select(val item: MediaPickerImageModel, val albumName: String) : MediaPickerAction

    data object Done : MediaPickerAction

    data object Close : MediaPickerAction

    data object RequestAccess : MediaPickerAction
}
