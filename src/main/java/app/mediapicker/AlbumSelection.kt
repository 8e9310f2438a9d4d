package app.mediapicker

import kotlinx.coroutines.flow.MutableStateFlow

/** Which album of the picker is chosen, by its id (MediaPickerAlbumModel.id; 0 is the all-photos album). */
class AlbumSelection {
    val albumId = MutableStateFlow(0L)

    fun select(id: Long) {
        albumId.value = id
    }
}
