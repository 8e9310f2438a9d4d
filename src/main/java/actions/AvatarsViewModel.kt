package actions

import android.net.Uri
import androidx.lifecycle.ViewModel
import boost.BoostManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The avatar gallery's photos picked for a pack ([images]), the user's boosts ([credits]) and
 * whether the pack's generation is being started ([pending]).
 */
class AvatarsViewModel(boostManager: BoostManager) : ViewModel() {
    private val imagesState = MutableStateFlow<List<Uri>>(emptyList())
    val images: StateFlow<List<Uri>> = imagesState
    val credits: StateFlow<Int> = boostManager.balance
    private val pendingState = MutableStateFlow(false)
    val pending: StateFlow<Boolean> = pendingState

    /** Adds [picked] (a photo already in the gallery stays once). */
    fun addImages(picked: List<Uri>) {
        imagesState.value = (imagesState.value + picked).distinct()
    }

    fun remove(image: Uri) {
        imagesState.value = imagesState.value - image
    }

    /** The generation of the pack is being started (a second Continue waits for it). */
    fun setPending(value: Boolean) {
        pendingState.value = value
    }
}
