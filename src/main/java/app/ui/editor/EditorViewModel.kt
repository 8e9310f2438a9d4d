package app.ui.editor

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.drawing.FilterEvent
import app.inpainting.MiganInpainter
import app.media.PermanentFileSaver
import app.media.ResolutionProvider
import app.remove.RemoveImageArguments
import app.toast.ErrorMessageSink
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tap.photo.boost.restoration.nativemakeup.MiGan

/**
 * Holds editor state; on creation it starts model loading and mask loading, and it frees the
 * native model when cleared.
 */
class EditorViewModel(
    application: Application,
    val removeImageArguments: RemoveImageArguments,
    val ioDispatcher: CoroutineDispatcher,
    val defaultDispatcher: vq.e_2,
    val permanentTransformationFileSaver: PermanentFileSaver,
    val imageResolutionByPerformanceProvider: ResolutionProvider,
    val miganInpainter: MiganInpainter,
    val toaster: ErrorMessageSink,
) : AndroidViewModel(application) {

    val tools = listOf(
        GridLayoutResult.Erase,
        GridLayoutResult.Restore,
        GridLayoutResult.Move
    )
    val mutableMaskFlow = MutableStateFlow<Bitmap?>(null)
    val maskFlow = mutableMaskFlow.asStateFlow()
    val mutableSelectedToolFlow = MutableStateFlow(GridLayoutResult.Erase)
    val selectedToolFlow = mutableSelectedToolFlow.asStateFlow()
    /**
     * Rendezvous channel: a send suspends until a collector takes the event, and each event
     * reaches only one collector.
     */
    private val eventChannel =
        Channel<FilterEvent>()
    val events = eventChannel.receiveAsFlow()
    val mutableBrushSizeFlow = MutableStateFlow(50f)
    val brushSizeFlow =
        mutableBrushSizeFlow.asStateFlow()
    val mutableProcessingFlow = MutableStateFlow(false)
    val processingFlow =
        mutableProcessingFlow.asStateFlow()

    var resultBitmap: Bitmap? = null

    /**
     * The two jobs run concurrently, so the mask may arrive before or after the model finishes
     * loading.
     */
    init {
        viewModelScope.launch(
            ioDispatcher
        ) {
            ModelSetupCoroutine(this@EditorViewModel)
                .loadModel()
        }
        // Runs on the scope's main dispatcher, so the mask flow is written there after the IO
        // load.
        viewModelScope.launch {
            ModelSetupCoroutine(
                this@EditorViewModel
            ).processMask()
        }
    }

    override fun onCleared() {
        // The initialized flag is cleared after the native release, so the inpainter is not
        // treated as loaded.
        MiGan.release()
        miganInpainter
            .initialized = false
    }
}
