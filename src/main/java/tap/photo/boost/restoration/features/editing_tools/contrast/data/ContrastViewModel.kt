package tap.photo.boost.restoration.features.editing_tools.contrast.data

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import contrast.ContrastImageArgumentsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.camera.TaskSuspendLambda
import filters.updateContrastIntensity
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.editor.TOOL_FAILED
import app.editor.collectToolEvents
import app.navargs.NavControllerArguments
import app.toast.ToasterViewModel
import storage.TemporaryFileSaver

class ContrastViewModel(
    application: Application,
    internal val savedStateHandle: SavedStateHandle,
    internal val contrastImageArgumentsViewModel: ContrastImageArgumentsViewModel,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val defaultDispatcher: CoroutineDispatcher,
    internal val temporaryTransformationFileSaver: TemporaryFileSaver,
) : AndroidViewModel(application) {

    var bitmap: Bitmap? = null
    private val mutableResult = MutableStateFlow<Bitmap?>(null)
    val result = mutableResult.asStateFlow()
    internal val eventChannel = Channel<ContrastEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Restores the slider value after process death, and starts at 0f, the middle of lowRange,
     * when nothing was saved.
     */
    private val mutableIntensity = MutableStateFlow(savedStateHandle.get<Float>("INTENSITY_KEY") ?: 0f)
    val intensity = mutableIntensity.asStateFlow()

    internal val lazyTool by lazy { ContrastTool() }

    /** The loaded image; set before the first preview. */
    lateinit var originalImage: Bitmap

    /** The preview shown; the original itself at zero intensity. */
    internal val filteredImage get() = mutableResult

    /** Renders the preview at the slider value. */
    internal fun contrastPreview(intensity: Float) {
        lazyTool.setBitmap(originalImage)
        lazyTool.setContrast(mapIntensityToRange(intensity))
        mutableResult.value = lazyTool.render()
    }

    fun setIntensity(value: Float) {
        mutableIntensity.value = value
    }

    init {
        viewModelScope.launch {
            val image = withContext(ioDispatcher, TaskSuspendLambda(25, this@ContrastViewModel)) as Bitmap?
            if (image == null) {
                eventChannel.send(ContrastEvent.LoadFailed)
                return@launch
            }
            originalImage = image
            intensity.collect { updateContrastIntensity(it) }
        }
        viewModelScope.launch {
            // combine re-emits on every intensity change, so the same result is sent again each
            // time the slider moves.
            result
                .filterNotNull()
                .combine(intensity) { result, intensity -> result to intensity }
                .onEach { (result, intensity) ->
                    eventChannel.send(ContrastEvent.ShowResult(result))
                }
                .collect()
        }
    }

    // Maps a value from lowRange linearly onto highRange.
    private fun mapIntensityToRange(value: Float): Float {
        val from = lowRange.start
        val to = lowRange.endInclusive
        // Linear map with no clamping. Example: -0.5 gives 0.65, 0 gives 1.0, 0.5 gives 1.35; 1.0
        // extrapolates to 1.7.
        return ((value - from) / (to - from) * (highRange.endInclusive - highRange.start)) + highRange.start
    }

    /** The tool's arguments under the name app.avatars.jobs.AvatarSuspendWorker kind 3 reads them by. */
    internal val contrastImageArguments get() = contrastImageArgumentsViewModel

    /** The slider's value ([intensity]) under the name AvatarSuspendWorker kind 3 reads it by (intensityFlow.state). */
    internal val intensityFlow = IntensityFlow(intensity)

    /** The holder of a saved value's flow: [state] is the flow. */
    class IntensityFlow(val state: kotlinx.coroutines.flow.StateFlow<Float>)

    // The names the tool's entry (DestinationScreen's contrast screen) calls.
    val previewImage get() = result

    /** Set by [handleEvents]: true while the applied image is written. */
    internal var isSaving: MutableState<Boolean>? = null

    /** Applies the shown contrast: the preview is written to a file, whose uri is the tool's result. */
    fun finishTool() {
        val image = result.value ?: return
        isSaving?.value = true
        viewModelScope.launch {
            val uri = withContext(temporaryTransformationFileSaver.dispatcher) { Uri.fromFile(temporaryTransformationFileSaver.save(image)) }
            eventChannel.send(ContrastEvent.FinishSuccess(uri))
        }
    }

    /** The tool's events while its screen shows: the applied file goes to the screen below; a load failure closes it. */
    suspend fun handleEvents(navArguments: NavControllerArguments, controller: NavController, toasterViewModel: ToasterViewModel, isSaving: MutableState<Boolean>) {
        this.isSaving = isSaving
        collectToolEvents(eventFlow, navArguments, controller, toasterViewModel, isSaving) {
            when (it) {
                is ContrastEvent.FinishSuccess -> it.afterImageUri
                ContrastEvent.LoadFailed -> TOOL_FAILED
                is ContrastEvent.ShowResult -> null
                ContrastEvent.ShowProgress -> {
                    isSaving.value = true
                    null
                }
            }
        }
    }

    companion object {
        /**
         * lowRange needs a non-zero width, because mapIntensityToRange divides by it.
         */
        private val lowRange = -0.5f..0.5f
        val intensityRange get() = lowRange
        private val highRange = 0.65f..1.35f
    }
}
