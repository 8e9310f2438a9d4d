package mediaui

import media.picker.MediaPickerImageModel

/** A tap on the media picker. */
sealed interface MediaPickerAction {
    data class Select(val item: MediaPickerImageModel) : MediaPickerAction

    data object Done : MediaPickerAction

    data object Close : MediaPickerAction

    data object RequestAccess : MediaPickerAction
}
