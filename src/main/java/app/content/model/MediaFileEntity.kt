package app.content.model

import app.content.entities.MediaType

/**
 * A gallery file the app has indexed (a row of media_files), with whether it was checked for a
 * face and whether one was found.
 */
data class MediaFileEntity(
    val id: Long,
    val contentUri: String?,
    val displayName: String?,
    val dateAdded: Long?,
    val dateModified: Long?,
    val size: Int?,
    val width: Int?,
    val height: Int?,
    val albumId: Long,
    val albumName: String?,
    val hasValidFace: Boolean,
    val isFaceChecked: Boolean,
    val isFavorite: Boolean,
    val durationMs: Long?,
    val mediaType: MediaType
)
