package actions

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import boost.BoostManager
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The avatar gallery's (the pack upload's) view model over the first commit's [PresetViewModel] ([preset]: the
 * pack's preset from the route, the user's kept photos as [images], at most three), the user's boosts
 * ([credits]) and whether the pack's generation is being started ([pending]).
 */
class AvatarsViewModel(val preset: PresetViewModel, boostManager: BoostManager) : ViewModel() {
    val images: Flow<*> = preset.userPhotos
    val credits: StateFlow<Int> = boostManager.balance
    private val pendingState = MutableStateFlow(false)
    val pending: StateFlow<Boolean> = pendingState

    init {
        // The preset's view model lives as long as this one.
        addCloseable { preset.viewModelScope.cancel() }
    }

    /** Keeps [picked] among the user's photos (PresetViewModel.addPhotos: up to three in all). */
    fun addImages(picked: List<Uri>) = preset.addPhotos(picked)

    fun remove(image: Uri) = preset.userPhotosProvider.removePhotoUri(image.toString())
}
