package cropimage

import android.app.Application
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import bitmaps.bitmapResult
import cropargs.CropImageArguments
import dagger.hilt.android.lifecycle.HiltViewModel
import filesaver.TemporaryTransformationFileSaver
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.navigation.NavController
import app.actions.ActionCollectJob
import app.navargs.EditToolArguments
import app.navargs.NavControllerArguments
import app.toast.ToasterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
internal class CropImageViewModel @Inject constructor(
    application: Application,
    val cropImageArgumentsViewModel: CropImageArguments,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    val temporaryTransformationFileSaver: TemporaryTransformationFileSaver,
) : AndroidViewModel(application) {
    /**
     * Null until the initial bitmap loads, and processImages waits for a non-null value.
     */
    private val mutableResultState: MutableStateFlow<ImageBitmap?> = MutableStateFlow(null)

    val resultState = mutableResultState.asStateFlow()

    /**
     * This is a rendezvous channel, so send suspends until the screen collects. Each event reaches
     * one collector once.
     */
    val resultChannel = Channel<UiState>()
    
    val resultFlow = resultChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Decoding runs on the IO dispatcher. The state is then set back on viewModelScope's
            // main context.
            val bitmap = withContext(ioDispatcher) {
                loadInitialBitmap(application)
            }

            // A null bitmap and a failed conversion both end in UiStateError.
            val result = bitmap?.bitmapResult()

            if (result != null) {
                mutableResultState.value = result
            } else {
                resultChannel.send(UiStateError)
            }
        }
    }

    // The names the crop screen's entry (DestinationScreen kind 0) calls.
    val sourceImage: StateFlow<ImageBitmap?> get() = resultState

    /**
     * Crops both images to [cropped] (pixels of the shown image); the request is then done: the first commit's crop
     * handler, LambdaDispatcher kind 5.
     */
    fun onImageCropped(cropped: Rect, cropRequested: MutableState<Boolean>) {
        app.callbacks.LambdaDispatcher(5, this, cropRequested)(cropped)
    }

    /**
     * The crop's events while its screen shows, through the first commit's collector (ActionCollectJob,
     * ActionCollector mode 0): both cut images go to the screen below; an image that does not load
     * closes the screen with the error; a failed crop leaves the screen as it was.
     */
    suspend fun handleEvents(navArguments: NavControllerArguments, controller: NavController, toasterViewModel: ToasterViewModel, isSaving: MutableState<Boolean>) {
        withContext(Dispatchers.Main.immediate) {
            ActionCollectJob(this@CropImageViewModel, EditToolArguments(controller), controller, toasterViewModel, isSaving).invoke(this)
        }
    }
}
