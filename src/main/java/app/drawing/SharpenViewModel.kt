/*
 * Loads a photo at a device-chosen resolution, sharpens it, and previews the sharpened pixels only
 * inside a mask. processPreview runs once from init: it decodes on the IO dispatcher, builds the
 * sharpened image, an empty manual mask and an optional auto mask, then renders and reports
 * progress through a rendezvous channel. renderOutput unions the masks in composeMask and blends
 * by intensity into resultFlow, rerunning when intensity changes or drawManualMask adds strokes.
 * Saved-state keys restore intensity, brush progress, the auto switch and the selected control.
 */
package app.drawing

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import bitmaps.applicationOf
import bitmaps.decodeSampledBitmap
import bitmaps.hasVisiblePixels
import app.processing.PermanentFileSaver
import app.processing.ResolutionProvider
import app.sharpen.args.SharpenImageArguments
import app.sharpen.engine.SharpenEngine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class SharpenViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    private val sharpenImageArguments: SharpenImageArguments,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val permanentTransformationFileSaver: PermanentFileSaver,
    private val imageResolutionByPerformanceProvider: ResolutionProvider,
    private val sharpenEngine: SharpenEngine
) : AndroidViewModel(application) {

    /**
     * Set only by processPreview after a successful decode; renderOutput and scheduleAutoPreview
     * check isInitialized before touching them.
     */
    private lateinit var originalPreviewImage: Bitmap
    private lateinit var filteredPreviewImage: Bitmap
    private lateinit var manualPreviewMask: Bitmap
    /**
     * Becomes true on the first drawManualMask call and is never reset here; until then
     * composeMask ignores the manual mask.
     */
    private var manualMaskEnabled: Boolean = false
    private var autoPreviewMask: Bitmap? = null
    /**
     * True only when the engine returned an auto mask with at least one visible pixel; when false,
     * autoPreviewMask is recycled and set to null.
     */
    private var autoMaskReady: Boolean = false
    var previewJob: Job? = null
    private var isLoaded = false
    /**
     * Keeps renderOutput calls from the intensity collector, processPreview and drawManualMask
     * from composing and publishing at the same time.
     */
    private val renderMutex = Mutex()

    val resultFlow = MutableStateFlow<Bitmap?>(null)

    val resultState = resultFlow.asStateFlow()

    private val autoMaskFlow = MutableStateFlow<Bitmap?>(null)
    val autoMaskState = autoMaskFlow.asStateFlow()

    /**
     * Created without capacity, so each send suspends until a collector of commandFlow receives
     * it.
     */
    val commandChannel = Channel<Any>()
    val commandFlow = commandChannel.receiveAsFlow()

    val intensityFlow = MutableStateFlow(savedStateHandle.get<Float>("INTENSITY_KEY") ?: 0.5f)

    val intensityState = intensityFlow.asStateFlow()

    val brushProgressFlow = MutableStateFlow(savedStateHandle.get<Float>("BRUSH_PROGRESS_KEY") ?: 50f)

    val brushProgressState = brushProgressFlow.asStateFlow()

    val flagFlow = MutableStateFlow(false)

    val flagState = flagFlow.asStateFlow()

    val hasAutoMaskFlow = MutableStateFlow(false)

    val hasAutoMaskState = hasAutoMaskFlow.asStateFlow()

    val autoEnabledFlow = MutableStateFlow(savedStateHandle.get<Boolean>("AUTO_ENABLED_KEY") ?: false)

    val autoEnabledState = autoEnabledFlow.asStateFlow()

    private val previewMaskFlow = MutableStateFlow<Bitmap?>(null)

    val previewMaskState = previewMaskFlow.asStateFlow()

    private val savingFlow = MutableStateFlow(false)

    val savingState = savingFlow.asStateFlow()

    /**
     * Null when no control was saved, which lets processPreview choose one; valueOf throws if the
     * saved name matches no ControlItem.
     */
    private val selectedControl =
        savedStateHandle.get<String>("SELECTED_CONTROL_KEY")?.let { name -> ControlItem.valueOf(name) }

    val selectedControlFlow =
        MutableStateFlow(selectedControl ?: ControlItem.Manual)

    val selectedControlState = selectedControlFlow.asStateFlow()

    init {
        // processPreview suspends on its first send, so this second coroutine starts too: it renders the output
        // again each time the intensity changes. renderOutput does nothing until loading has set all three preview bitmaps.
        viewModelScope.launch {
            processPreview()
        }
        viewModelScope.launch {
            intensityFlow.collect { renderOutput() }
        }
    }

    override fun onCleared() {
        // The bitmaps are released only once the preview job has finished, so a composeMask still
        // running on the default dispatcher never draws from recycled bitmaps; with no job they
        // are released at once.
        previewJob?.cancel()
        previewJob?.invokeOnCompletion { releasePreviewBitmaps() } ?: releasePreviewBitmaps()
    }

    /**
     * originalPreviewImage is not recycled here: renderOutput may publish it directly as the
     * result, and autoMaskFlow also holds it.
     */
    private fun releasePreviewBitmaps() {
        if (::filteredPreviewImage.isInitialized) {
            filteredPreviewImage.recycle()
        }
        if (::manualPreviewMask.isInitialized) {
            manualPreviewMask.recycle()
        }
        autoPreviewMask?.recycle()
        previewMaskFlow.value?.recycle()
    }

    // Removes the eraser's pixels from the target mask.
    private fun eraseMask(target: Bitmap, eraser: Bitmap) {
        val canvas = Canvas(target)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        canvas.drawBitmap(eraser, 0f, 0f, paint)
        paint.xfermode = null
    }

    private suspend fun processPreview() {
        // Sent before decoding; because the channel is rendezvous, loading waits here until the
        // screen collects it.
        commandChannel.send(RefreshEvent)
        val newOriginal =
            withContext(ioDispatcher) {
                decodeSampledBitmap(
                    applicationOf(this@SharpenViewModel),
                    sharpenImageArguments.imageUri,
                    imageResolutionByPerformanceProvider.provideResolution()
                )
            }
        // A null decode ends loading with LoadFailedEvent and leaves the lateinit bitmaps unset,
        // so renderOutput stays a no-op.
        if (newOriginal == null) {
            commandChannel.send(LoadFailedEvent)
            return
        }
        originalPreviewImage = newOriginal
        // autoMaskState publishes the decoded photo itself, not a mask.
        autoMaskFlow.value = newOriginal
        val emptyMask = Bitmap.createBitmap(newOriginal.width, newOriginal.height, Bitmap.Config.ARGB_8888)
        // Fully transparent, so the manual mask adds nothing until drawManualMask paints into it.
        emptyMask.eraseColor(0)
        manualPreviewMask = emptyMask
        try {
            filteredPreviewImage = sharpenEngine.sharpen(newOriginal)
            autoPreviewMask = sharpenEngine.createAutoMask(newOriginal)
            val autoMask = autoPreviewMask
            autoMaskReady = autoMask != null && autoMask.hasVisiblePixels()
            hasAutoMaskFlow.value = autoMaskReady
            // Without a usable auto mask the switch is forced off and saved off; with one, it
            // defaults on only when nothing was saved, so a saved off choice is kept.
            if (!hasAutoMaskFlow.value) {
                autoEnabledFlow.value = false
                savedStateHandle["AUTO_ENABLED_KEY"] = false
                autoPreviewMask?.recycle()
                autoPreviewMask = null
            } else if (savedStateHandle.get<Boolean>("AUTO_ENABLED_KEY") == null) {
                autoEnabledFlow.value = true
                savedStateHandle["AUTO_ENABLED_KEY"] = true
            }
            // Only a fresh start picks the default tool: Move when an auto mask exists, Manual
            // otherwise.
            if (selectedControl == null) {
                selectedControlFlow.value = if (hasAutoMaskFlow.value) ControlItem.Move else ControlItem.Manual
            }
            renderOutput()
            commandChannel.send(PreviewReadyEvent)
            if (autoEnabledFlow.value) {
                scheduleAutoPreview()
            }
        } catch (e: Exception) {
            commandChannel.send(LoadFailedEvent)
        }
    }

    // Returns a mutable copy when the size already matches, otherwise a scaled bitmap.
    private fun fitToSize(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        if (bitmap.width == width && bitmap.height == height) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, true)
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, false)
    }

    // Cuts the masked area out of the original and fills it with the filtered image.
    private fun blendPreview(
        original: Bitmap,
        filtered: Bitmap,
        mask: Bitmap,
        intensity: Float,
    ): Bitmap {
        val result = original.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        // DST_OUT with this alpha removes the original's alpha under opaque mask pixels in
        // proportion to intensity, clamped to 0..1; intensity 0.5 gives alpha 127, leaving about
        // half the original, and 2 gives 255.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        paint.alpha = ((intensity * 1f).coerceIn(0f, 1f) * 255f).toInt()
        canvas.drawBitmap(mask, 0f, 0f, paint)
        paint.alpha = 255
        // DST_ATOP keeps the remaining original weighted by its alpha and fills the removed share
        // with the filtered colour, taking the filtered image's alpha, so at 0.5 a fully masked
        // pixel is roughly an even mix.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
        canvas.drawBitmap(filtered, 0f, 0f, paint)
        paint.xfermode = null
        return result!!
    }

    private suspend fun renderOutput(
    ) {
        // Returns until loading completes; the intensity collector started in init can reach this
        // first.
        if (!::originalPreviewImage.isInitialized ||
            !::filteredPreviewImage.isInitialized ||
            !::manualPreviewMask.isInitialized
        ) {
            return
        }

        renderMutex.withLock {
            val maskWidth = originalPreviewImage.width
            val maskHeight = originalPreviewImage.height


            val mask =
                composeMask(
                        maskWidth,
                        maskHeight,
                        manualPreviewMask,
                        (autoPreviewMask?.takeIf { autoEnabledFlow.value && autoMaskReady }),
                    )

            // With no mask or zero strength the original bitmap itself is published, not a copy;
            // otherwise the composed mask is recycled once blendPreview has drawn it into its own
            // copy of the original.
            val output = if (mask == null || intensityState.value == 0f) {
                originalPreviewImage

            } else {
                blendPreview(originalPreviewImage, filteredPreviewImage, mask, intensityState.value).also {
                    mask.recycle()
                }
            }
            resultFlow.value = output
        }
    }


    /**
     * Unions the enabled masks with source-over drawing at the origin, without scaling, into a
     * width by height bitmap; returns null when neither mask is enabled or the union is fully
     * transparent, so an empty mask shows the untouched photo.
     */
    private fun composeMask(
        width: Int,
        height: Int,
        manual: Bitmap,
        autoMask: Bitmap?,
    ): Bitmap? {
        if (!manualMaskEnabled && autoMask == null) {
            return null
        }
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.eraseColor(0)
        val canvas = Canvas(output)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        if (manualMaskEnabled) {
            canvas.drawBitmap(manual, 0f, 0f, paint)
        }
        if (autoMask != null) {
            canvas.drawBitmap(autoMask, 0f, 0f, paint)
        }
        val valid = output.hasVisiblePixels()
        if (valid) {
            return output
        }
        output.recycle()
        return null
    }


    private fun scheduleAutoPreview() {
        // Needs the same auto-mask conditions renderOutput uses, plus a loaded original and manual
        // mask; otherwise no job starts.
        if (!autoEnabledFlow.value || !autoMaskReady ||
            !::originalPreviewImage.isInitialized || !::manualPreviewMask.isInitialized
        ) {
            return
        }
        // Cancelling the earlier job keeps its result from reaching previewMaskFlow, since
        // withContext throws on return when its caller was cancelled.
        previewJob?.cancel()
        previewJob = viewModelScope.launch {
            val mask = withContext(defaultDispatcher) {
                composeMask(
                    originalPreviewImage.width,
                    originalPreviewImage.height,
                    manualPreviewMask,
                    (autoPreviewMask?.takeIf { autoEnabledFlow.value && autoMaskReady }),
                )
            }
            previewMaskFlow.value = mask
        }

    }


    // The names under which the first commit's intent handler (LambdaDispatcher kind 26) reads the screen's state.
    // The original's hold sets the view model's one flag that nothing else writes (flagState reads it).
    val showOriginal get() = flagFlow
    val workContext get() = defaultDispatcher
    val brushProgress get() = brushProgressFlow
    val intensity get() = intensityFlow
    val autoAvailable get() = hasAutoMaskFlow
    val autoEnabled get() = autoEnabledFlow

    // The names StateUpdateSuspendLambda kind 1 (the auto switch's follow-up) calls.
    suspend fun updatePreview() = renderOutput()
    fun launchAutoPreview() = scheduleAutoPreview()
    val isProcessing get() = savingFlow

    // The names the tool's Apply (the first commit's app/coroutine/MediaStoreQuery kind 1, its render app.dispatch.RenderTask
    // kind 1) reads: the screen's events, whether a mask is painted by hand, the auto mask's switch and readiness (with
    // neither, nor a strength, the output is the photo itself), the photo, the strength, the work dispatcher, the saver.
    val events = kotlinx.coroutines.flow.FlowCollector<Any> { commandChannel.send(it) }
    val forceProcessing get() = manualMaskEnabled
    val effectEnabled get() = autoEnabledFlow
    val effectReady get() = autoMaskReady
    val source get() = sharpenImageArguments
    val strength = app.coroutine.SavedValue(intensityState)
    val dispatcher get() = defaultDispatcher
    val permanentFileSaver get() = permanentTransformationFileSaver

    // The hand-painted mask that ViewModelTaskLambda kind 27 (LambdaDispatcher kind 26's mask) hands in: drawn into
    // the manual mask, then the output rendered.
    suspend fun drawManualMask(mask: Bitmap) {
        // Does nothing before loading has created the manual mask.
        if (!::manualPreviewMask.isInitialized) return
        val fitted = fitToSize(mask, manualPreviewMask.width, manualPreviewMask.height)
        // Draws over the existing manual mask, so successive masks accumulate rather than replace;
        // a 2000×1500 input for a 1000×750 manual mask is first scaled down by half.
        Canvas(manualPreviewMask).drawBitmap(fitted, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        manualMaskEnabled = true
        renderOutput()
    }
}
