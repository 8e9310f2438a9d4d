/*
 * Holds the brighten tool's state: the original bitmap, one filtered version of it, and an
 * intensity kept in SavedStateHandle under INTENSITY_KEY. On creation it loads the image on the IO
 * dispatcher and filters it once on the default dispatcher. It then renders a preview for every
 * intensity value, or sends EmptyResultEvent if loading gave null. finishTool launches the apply
 * step, whose events reach the collector that handleEvents starts.
 */
package app.editor.brighten

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Paint
import app.session.SavedStateHandleHolder
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import events.createChannel
import imagefilter.ImageFilter
import imagefilter.ImageFilterRenderer
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.TemporaryFileSaver
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.navargs.EditToolArguments
import app.startup.StartupCoroutine
import kotlinx.coroutines.Dispatchers
import app.navargs.NavControllerArguments
import app.toast.ToasterViewModel
import kotlinx.coroutines.flow.StateFlow

internal class BrightenViewModel(
    application: Application,
    internal val savedStateHandle: SavedStateHandle,
    val brightenImageArgumentsViewModel: SavedStateHandleHolder,
    val ioDispatcher: CoroutineDispatcher,
    val defaultDispatcher: CoroutineDispatcher,
    val temporaryTransformationFileSaver: TemporaryFileSaver
) : AndroidViewModel(application) {

    val filteredImageFlow: MutableStateFlow<Bitmap?> = MutableStateFlow(null)

    val filteredImageState = filteredImageFlow.asStateFlow()

    val eventChannel = createChannel<BrightenResult>()

    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Starts from the saved value, so a recreated view model keeps the slider position, and
     * defaults to 0.5 when nothing was saved.
     */
    val intensityFlow: MutableStateFlow<Float> = MutableStateFlow(
        savedStateHandle["INTENSITY_KEY"] ?: 0.5F
    )

    val intensityState = intensityFlow.asStateFlow()

    @JvmField val paintLazy = lazy { ImageFilterRenderer(ImageFilter.brighten()) }
    val paint = Paint()

    /**
     * Both are assigned once in init before intensity collection starts, and reading either one
     * earlier throws.
     */
    lateinit var originalImage: Bitmap
    lateinit var filteredImage: Bitmap

    init {
        viewModelScope.launch {
            val image: Bitmap? = withContext(ioDispatcher) {
                loadImage(this@BrightenViewModel)
            }
            if (image == null) {
                eventChannel.send(EmptyResultEvent)
                return@launch
            } else {
                originalImage = image

                filteredImage = withContext(defaultDispatcher) {
                    brightenImage(image)
                }

                // Collecting a StateFlow never returns, so this coroutine re-renders the preview
                // for each new intensity until viewModelScope is cancelled.
                intensityFlow.collect {
                    previewCoroutine(it)
                }
            }
        }
    }

    private suspend fun previewCoroutine(intensity: Float) {
        // Zero intensity shows the original bitmap itself with no blending. Any other value
        // blends, so 0.25 draws the filtered image at alpha 63.
        if (intensity == 0F) {
            filteredImageFlow.value = originalImage
        } else {
            blendPreviewCoroutine(intensity)
        }
    }

    fun applyBrighten() {
        viewModelScope.launch {
            applyBrightenCoroutine()
        }
    }

    // The names the tool's entry (DestinationScreen's brighten screen) calls.
    val previewImage: StateFlow<Bitmap?> get() = filteredImageState

    val intensity: StateFlow<Float> get() = intensityState

    /** Set by [handleEvents]: true while the applied image is written. */
    internal var isSaving: MutableState<Boolean>? = null

    /**
     * Drives the preview through the flow and saves the value for restoration.
     */
    fun setIntensity(value: Float) {
        intensityFlow.value = value
        savedStateHandle["INTENSITY_KEY"] = value
    }

    fun finishTool() {
        // Nothing is flagged if handleEvents has not yet supplied the state.
        isSaving?.value = true
        applyBrighten()
    }

    /**
     * The tool's events while its screen shows, through the first commit's collector (StartupCoroutine,
     * ActionCollector mode 2): the applied file goes to the screen below; a load failure closes it.
     */
    suspend fun handleEvents(navArguments: NavControllerArguments, controller: NavController, toasterViewModel: ToasterViewModel, isSaving: MutableState<Boolean>) {
        this.isSaving = isSaving
        // Runs the collector on the main thread, with no re-dispatch when the caller is already
        // there, because it is handed the NavController.
        withContext(Dispatchers.Main.immediate) {
            StartupCoroutine(this@BrightenViewModel, EditToolArguments(controller), controller, toasterViewModel, isSaving).invoke(this)
        }
    }
}
