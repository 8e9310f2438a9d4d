/*
 * An immutable media picker album: its id, its display name and the images it holds.
 */
package media.picker

data class MediaPickerAlbumModel(
    @JvmField val id: Long,
    @JvmField val displayName: String,
    @JvmField val images: List<MediaPickerImageModel>
)
