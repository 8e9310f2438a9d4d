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
}
