package app.cropimage

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import media.PermanentFileSaver
import media.ResolutionProvider
import app.state.holder2.SavedStateHolder

/**
 * ViewModel responsible for managing the state and business logic of the image cropping feature.
 */
class CropViewModel(
    application: Application,
    val cropImageArgumentsViewModel: SavedStateHolder,
    val ioDispatcher: CoroutineDispatcher,
    val permanentTransformationFileSaver: PermanentFileSaver,
    val imageResolutionByPerformanceProvider: ResolutionProvider
) : AndroidViewModel(application) {

    /** * Mutable state flow to drive the UI state.
     * Starts with null until the initialization coroutine publishes a state.
     */
    private val mutableState = MutableStateFlow<CropState?>(null)

    /** Read-only exposed state flow for the UI/View layer. */
    val readOnlyState = mutableState.asStateFlow()

    /** Rendezvous channel carrying one-off crop events. */
    val events = Channel<CropResult>()

    /** Read-only flow for one-shot event consumption by the UI. */
    val eventFlow = events.receiveAsFlow()

    /**
     * Initialization starts as soon as the view model is constructed.
     */
    init {
        // The coroutine runs in viewModelScope, so clearing the view model cancels it. Until it
        // finishes, readOnlyState stays null and the UI has no state to render.
        viewModelScope.launch {
            // Builds the initial state from the crop arguments and the device's resolution limit
            val arguments = cropImageArgumentsViewModel.arguments
            // The provider is invoked as a function, and its result caps the crop size passed into
            // CropState.
            val cropMaxSize = imageResolutionByPerformanceProvider()

            // Emit the final state to update the UI
            mutableState.value = CropState(arguments, cropMaxSize)
        }
    }
}
