package app.ui.node

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The user's own photos that the AI avatar pack keeps between visits (the selfies taken or picked
 * for it), as URI strings in [preferences] under USER_PHOTO_URIS, oldest first.
 */
class UserPhotosProvider(private val preferences: SharedPreferences) {
    private val stored = MutableStateFlow(read())

    /** The stored photos; every change is emitted. */
    val photos: StateFlow<List<String>> = stored.asStateFlow()

    fun photoUris(): List<String> = stored.value

    /** [photoUris] under the name app.camera.ActionRunner kind 8 (app.photostore.PhotoStore) reads them. */
    fun uris(): List<String> = photoUris()

    fun addPhotoUri(uri: String) {
        val photos = stored.value + uri
        preferences.edit().putString(KEY, photos.joinToString("\n")).apply()
        stored.value = photos
    }

    fun removePhotoUri(uri: String) {
        val photos = stored.value - uri
        preferences.edit().putString(KEY, photos.joinToString("\n")).apply()
        stored.value = photos
    }

    private fun read(): List<String> =
        preferences.getString(KEY, null)?.split('\n')?.filter { it.isNotEmpty() }.orEmpty()

    private companion object {
        const val KEY = "USER_PHOTO_URIS"
    }
}
