/*
 * Holds the state for a preset screen. It reads the preset id, model and name from saved route
 * arguments. It exposes the picked photo uris and the selected photo as state flows, and shares
 * the provider's stored photos within the view-model scope. A ThumbnailLoadAction is launched once
 * at construction. addPhotos writes new uris into the same provider whose list the shared flow
 * observes.
 */
package actions

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.avatars.jobs.MainRepository
import app.coroutine.CoroutineLauncher
import app.photo.coroutines.FlowFactory
import app.photo.coroutines.PremiumStateFlow
import app.flow.SharingPolicy
import app.coroutine.ThumbnailLoadAction
import app.navigation.handles.SavedStateRouteHolder
import app.themes.IndexedCollector
import app.ui.node.UserPhotosProvider
import app.work.ArgumentsHelper

class PresetViewModel(
    val mainRepository: MainRepository,
    arguments: SavedStateRouteHolder,
    val userPhotosProvider: UserPhotosProvider
) : ViewModel() {

    /**
     * Starts as null, so collectors can tell an unset list apart from an empty one.
     */
    val photoUrisFlow = FlowFactory.mutableFlow<List<Uri>?>(null)
    val photoUrisState = PremiumStateFlow(photoUrisFlow)
    /**
     * The provider's photos are shared within viewModelScope with an empty list as the initial
     * value, so the sharing stops when the view model is cleared.
     */
    val userPhotos = FlowFactory.share(
        IndexedCollector(userPhotosProvider.photos, 2),
        viewModelScope,
        SharingPolicy.DEFAULT,
        emptyList<Any>()
    )

    // read args
    val presetId: Long = ArgumentsHelper.getLongArgument(arguments, "preset_id") ?: -1L
    /**
     * Both values may be null when the arguments lack the key. PresetAction's kind 0 branch then
     * falls back to the preset UI model's name.
     */
    val presetModel: String? = ArgumentsHelper.getStringArgument(arguments, "preset_model")
    val presetName: String? = ArgumentsHelper.getStringArgument(arguments, "preset_name")

    init {
        ArgumentsHelper.getStringArgument(arguments, "theme_name")
        ArgumentsHelper.getStringArgument(arguments, "source_location")
    }

    val selectedPhotoFlow = FlowFactory.mutableFlow<String?>(null)
    val selectedPhotoState = PremiumStateFlow(selectedPhotoFlow)

    /**
     * Launched once per view model instance, after all the fields above are initialised.
     */
    init {
        CoroutineLauncher.launch(
            viewModelScope,
            null,
            null,
            ThumbnailLoadAction(5, this, null),
            3
        )
    }


    fun addPhotos(uris: List<Uri>) {
        if (uris.isEmpty()) return

        val provider = userPhotosProvider
        // at most three user photos are kept
        val maxNewImages = 3 - provider.photoUris().size
        // The limit is worked out from the current count. With 1 stored photo and 4 uris passed,
        // only the first 2 are added; with 3 or more stored, nothing is added.
        if (maxNewImages > 0) {
            uris.take(maxNewImages).forEach { selected ->
                val uriString = selected.toString()
                provider.addPhotoUri(uriString)
            }
        }
    }

}
