package app.arguments

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.work.ArgumentsHelper

/**
 * The arguments of ZalriToDestination?image&source_location.
 */
class ZalriToArgumentsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val imageUri: Uri? = ArgumentsHelper.getUri(savedStateHandle, "image")
    val sourceLocation: String? = ArgumentsHelper.readString(savedStateHandle, "source_location")
}
