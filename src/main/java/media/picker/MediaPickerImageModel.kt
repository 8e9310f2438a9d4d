/*
 * Holds one picker image's metadata. Only id, displayName and contentUri are never null.
 * contentType defaults to null when omitted, and uri and name are read-only views of contentUri
 * and displayName.
 */
package media.picker

import android.net.Uri

data class MediaPickerImageModel(
    @JvmField val id: Long,
    @JvmField val displayName: String?,
    @JvmField val dateAdded: Long?,
    @JvmField val contentUri: Uri,
    @JvmField val dateModified: Long?,
    @JvmField val description: String?,
    @JvmField val size: Int?,
    @JvmField val width: Int?,
    @JvmField val height: Int?,
    @JvmField val contentType: String? = null
) {
    /** The photo's content URI. */
    val uri: Uri get() = contentUri

    /** The photo's display name. */
    val name: String? get() = displayName
}
