/*
 * Decodes an image from the source's URI at a size the resolution provider picks, blurs it through
 * the engine and asks the engine for an automatic mask, then shows the original with the blurred
 * copy showing through the union of a hand-painted mask and that automatic mask, at a strength set
 * by a slider. updateAutoMask fills the lateinit bitmaps once; until it has, applyPreview and
 * launchAutoUpdate return without doing anything. Screen events go through onEvent, which stores
 * values in the SavedStateHandle and in state flows and starts new preview renders. Those renders
 * run one at a time under a mutex, while loading progress goes out as events on a channel.
 */
package app.beforeafter

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.drawing.AutoEnabledChangedEvent
import app.drawing.ContinueEvent
import app.drawing.FilterEvent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import bitmaps.applicationOf
import bitmaps.decodeSampledBitmap
import bitmaps.hasVisiblePixels
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import md.PermanentFileSaver
import md.ResolutionProvider
import y60.ThumbnailSource

class BlurViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val blurImageArguments: ThumbnailSource,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: vq.e_2,
    private val permanentTransformationFileSaver: PermanentFileSaver,
    private val imageResolutionByPerformanceProvider: ResolutionProvider,
    private val selfixBlurEngine: BlurEngine
) : AndroidViewModel(application) {

    /**
     * The three lateinit bitmaps are set only by updateAutoMask: the decoded image, the engine's
     * filtered copy and a transparent mask of the same size that painted strokes are drawn onto.
     */
    private lateinit var originalPreviewImage: Bitmap
    private lateinit var filteredPreviewImage: Bitmap
    internal lateinit var manualPreviewMask: Bitmap
    /**
     * Stays false until the first painted mask arrives, so renderMask leaves out the still-empty
     * manual layer until then.
     */
    internal var manualMaskEnabled = false
    /**
     * Null when the engine produced no mask or one with no visible pixels; hasAutoMask keeps the
     * same fact as a flag.
     */
    internal var autoPreviewMask: Bitmap? = null
    internal var hasAutoMask = false
    var previewJob: Job? = null
    /**
     * Makes the first progress pulse last 600 ms and every later one 400 ms.
     */
    private var animationStarted = false

    /**
     * Held for the whole of applyPreview, so renders started by the intensity collector and by
     * events never run at the same time.
     */
    private val blurWorker: Mutex = Mutex()
    private val previewBitmapState = MutableStateFlow<Bitmap?>(null)
    val previewBitmap = previewBitmapState.asStateFlow()
    private val resultBitmapState = MutableStateFlow<Bitmap?>(null)
    val resultBitmap = resultBitmapState.asStateFlow()
    /**
     * A default Channel has no buffer, so each send in updateAutoMask suspends until something
     * collecting events takes it.
     */
    private val requests = Channel<BlurEvent>()
    val events = app.coroutine.ChannelEvents(requests)
    /**
     * Restored from saved state when present; otherwise strength starts at 0.5 and brush progress
     * at 50.
     */
    private val intensityState = MutableStateFlow<Float>(savedStateHandle["INTENSITY_KEY"] ?: 0.5f)
    val intensity = intensityState.asStateFlow()
    private val brushProgressState = MutableStateFlow<Float>(savedStateHandle["BRUSH_PROGRESS_KEY"] ?: 50f)
    val brushProgress = brushProgressState.asStateFlow()
    private val loadingState = MutableStateFlow<Boolean>(false)
    val loading = loadingState.asStateFlow()
    private val hasContentState = MutableStateFlow<Boolean>(false)
    val hasContent = hasContentState.asStateFlow()
    private val autoEnabledState = MutableStateFlow<Boolean>(savedStateHandle["AUTO_ENABLED_KEY"] ?: false)
    val autoEnabled = autoEnabledState.asStateFlow()
    private val lastBitmapState = MutableStateFlow<Bitmap?>(null)
    val lastBitmap = lastBitmapState.asStateFlow()
    private val showProgressState = MutableStateFlow<Boolean>(false)
    val showProgress = showProgressState.asStateFlow()
    /**
     * Read once at construction and null when no control was ever chosen, which lets
     * updateAutoMask pick a default; valueOf throws on a stored name that matches no ControlMode.
     */
    private val selectedControl: ControlMode? = savedStateHandle.get<String>("SELECTED_CONTROL_KEY")?.let { ControlMode.valueOf(it) }
    private val selectedControlState = MutableStateFlow<ControlMode>(selectedControl ?: ControlMode.Manual)
    val selectedControlFlow = selectedControlState.asStateFlow()

    /**
     * The collector runs at once with the current intensity, and that first applyPreview returns
     * early because the bitmaps are not loaded yet; updateAutoMask renders the preview itself when
     * loading ends.
     */
    init {
        viewModelScope.launch { updateAutoMask() }
        viewModelScope.launch {
            intensityState.collect { applyPreview() }
        }
    }

    override fun onCleared() {
        previewJob?.cancel()
        if (selfixBlurEngine.processor.isInitialized()) {
            (selfixBlurEngine.processor.value as MattingProcessor).engine.releaseEngine()
        }
        // A cancelled render may still be drawing with these bitmaps: they go once it has ended.
        previewJob?.invokeOnCompletion { releasePreviewBitmaps() } ?: releasePreviewBitmaps()
    }

    /**
     * The decoded original is not recycled here; it is also the value of resultBitmap.
     */
    private fun releasePreviewBitmaps() {
        if (::filteredPreviewImage.isInitialized) filteredPreviewImage.recycle()
        if (::manualPreviewMask.isInitialized) manualPreviewMask.recycle()
        autoPreviewMask?.recycle()
        lastBitmapState.value?.recycle()
    }

    /**
     * Does nothing unless auto is on, a visible auto mask exists and loading has set the bitmaps;
     * any running preview job is cancelled first, so only the newest render publishes.
     */
    fun launchAutoUpdate() {
        if (!autoEnabledState.value || !hasAutoMask) return
        if (!::originalPreviewImage.isInitialized || !::manualPreviewMask.isInitialized) return
        previewJob?.cancel()
        previewJob = viewModelScope.launch {
            val rendered = withContext(defaultDispatcher) {
                val origBitmap = originalPreviewImage
                val w = origBitmap.width
                val h = origBitmap.height
                val manualMask = manualPreviewMask
                val autoMaskValue = if (autoEnabledState.value && hasAutoMask) autoPreviewMask else null
                renderMask(w, h, manualMask, autoMaskValue)
            } ?: return@launch
            lastBitmapState.value = rendered
            showProgressState.value = true
            val delayMs = if (animationStarted) 400L else 600L
            animationStarted = true
            delay(delayMs)
            showProgressState.value = false
        }
    }

    /**
     * Draws the manual layer (only after a stroke has arrived) and then the auto layer over it,
     * giving their union. Returns null without allocating when neither layer applies, and also
     * returns null when the result is fully transparent. Any bitmap returned belongs to the
     * caller, who must recycle it.
     */
    fun renderMask(width: Int, height: Int, manual: Bitmap, auto: Bitmap?): Bitmap? {
        val includesManual = manualMaskEnabled
        val includesAuto = auto != null
        if (!includesManual && !includesAuto) return null
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        result.eraseColor(android.graphics.Color.TRANSPARENT)
        val canvas = Canvas(result)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        if (includesManual) canvas.drawBitmap(manual, 0f, 0f, paint)
        if (auto != null) canvas.drawBitmap(auto, 0f, 0f, paint)
        if (result.hasVisiblePixels()) return result
        result.recycle()
        return null
    }

    /**
     * Publishes the uncomposited original whenever there is no visible mask or the strength is
     * exactly 0, so the preview then shows no blur.
     */
    suspend fun applyPreview() {
        if (!::originalPreviewImage.isInitialized || !::filteredPreviewImage.isInitialized || !::manualPreviewMask.isInitialized) return
        blurWorker.lock()
        try {
            val origBitmap = originalPreviewImage
            val w = origBitmap.width
            val h = origBitmap.height
            val manualMask = manualPreviewMask
            val autoMaskValue = if (autoEnabledState.value && hasAutoMask) autoPreviewMask else null
            val maskBitmap = renderMask(w, h, manualMask, autoMaskValue)
            val result = if (maskBitmap == null || intensity.value == 0f) {
                // Recycles a mask that was rendered but not used, so it does not leak when the
                // strength is 0.
                maskBitmap?.recycle()
                originalPreviewImage
            } else {
                val composited = compositeBitmaps(originalPreviewImage, filteredPreviewImage, maskBitmap, intensity.value)
                maskBitmap.recycle()
                composited
            }
            previewBitmapState.value = result
        } finally {
            blurWorker.unlock()
        }
    }

    /**
     * Erases the blurred bitmap in place wherever the mask is opaque, in proportion to the mask's
     * alpha.
     */
    internal fun subtractMask(blurred: Bitmap, mask: Bitmap) {
        val canvas = Canvas(blurred)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        paint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_OUT)
        canvas.drawBitmap(mask, 0f, 0f, paint)
        paint.xfermode = null
    }

    /**
     * Always returns a new bitmap: a mutable copy when the sizes already match, otherwise an
     * unfiltered nearest-pixel scale.
     */
    private fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        return if (w == width && h == height) bitmap.copy(Bitmap.Config.ARGB_8888, true)
        else Bitmap.createScaledBitmap(bitmap, width, height, false)
    }

    /**
     * Runs once from init: decode, filter, auto mask, defaults for the auto switch and control,
     * first preview, then LoadingFinished. Every path ends with LoadingFinished or LoadingFailed.
     */
    private suspend fun updateAutoMask() {
        val localPreviewImage: BlurEngine = selfixBlurEngine
        val handle: SavedStateHandle = savedStateHandle
        val autoEnabledState: MutableStateFlow<Boolean> = this.autoEnabledState
        val hasAutoMaskState: MutableStateFlow<Boolean> = hasContentState
        val queue: Channel<BlurEvent> = requests
        queue.send(LoadingStarted)
        val bitmap = withContext(ioDispatcher) {
            val ctx = applicationOf(this@BlurViewModel)
            val uri = blurImageArguments.imageUri()
            val resolution = imageResolutionByPerformanceProvider.provideResolution()
            decodeSampledBitmap(ctx, uri, resolution)
        } ?: run {
            queue.send(LoadingFailed)
            return
        }
        originalPreviewImage = bitmap
        resultBitmapState.value = bitmap
        var autoMask = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        autoMask.eraseColor(android.graphics.Color.TRANSPARENT)
        // The manual mask starts fully transparent at the decoded size; painted masks are scaled
        // to this size before they are drawn in.
        manualPreviewMask = autoMask
        try {
            val blurBitmap = localPreviewImage.applyFilter(bitmap)
            filteredPreviewImage = blurBitmap
            // The auto mask is computed on the engine's own dispatcher, not the view model's.
            autoPreviewMask = withContext(localPreviewImage.dispatcher as CoroutineDispatcher) {
                localPreviewImage.autoMaskForPreview(bitmap, progressCallback = null)
            }
            val maskCandidate = autoPreviewMask
            val hasAuto = maskCandidate != null && maskCandidate.hasVisiblePixels()
            hasAutoMask = hasAuto
            hasAutoMaskState.value = hasAuto
            // Without a usable auto mask, auto is forced off and saved as off, so a restored state
            // cannot turn on a mask that does not exist.
            if (!hasAutoMaskState.value) {
                autoEnabledState.value = false
                handle["AUTO_ENABLED_KEY"] = false
                autoPreviewMask?.recycle()
                autoPreviewMask = null
            } else if (handle.get<Boolean>("AUTO_ENABLED_KEY") == null) {
                autoEnabledState.value = true
                handle["AUTO_ENABLED_KEY"] = true
            }
            // Only when no control was saved: Move when an auto mask exists, otherwise Manual.
            if (selectedControl == null) {
                selectedControlState.value = if (hasAutoMaskState.value) ControlMode.Move else ControlMode.Manual
            }
            applyPreview()
            queue.send(LoadingFinished)
            if (autoEnabledState.value) launchAutoUpdate()
        } catch (e: Exception) {
            queue.send(LoadingFailed)
        }
    }

    /**
     * Takes what the blur screen reports: the strength slider (OffsetValue), the brush size (ScaleValue), as the first
     * commit's CallbackAdapter cases 27 and 26 hand them, the auto switch, the chosen control, a mask painted by hand,
     * and continue, which saves the result.
     */
    fun onEvent(event: FilterEvent) {
        // Each setting is written to the SavedStateHandle before its flow, so the value survives
        // process death.
        when (event) {
            is OffsetValue -> {
                savedStateHandle["INTENSITY_KEY"] = event.offset
                intensityState.value = event.offset
            }
            is ScaleValue -> {
                savedStateHandle["BRUSH_PROGRESS_KEY"] = event.scale
                brushProgressState.value = event.scale
            }
            is AutoEnabledChangedEvent -> {
                savedStateHandle["AUTO_ENABLED_KEY"] = event.enabled
                autoEnabledState.value = event.enabled
                // The new switch value is already in autoEnabledState, so both renders include or
                // drop the auto mask to match it.
                viewModelScope.launch { applyPreview() }
                launchAutoUpdate()
            }
            is ChooseControl -> {
                savedStateHandle["SELECTED_CONTROL_KEY"] = event.controlItem.name
                selectedControlState.value = event.controlItem
            }
            is OnMaskGenerated -> if (::manualPreviewMask.isInitialized) {
                // Drawn with the default source-over mode, so each new mask is added to earlier
                // strokes instead of replacing them.
                val mask = scaleBitmap(event.mask, manualPreviewMask.width, manualPreviewMask.height)
                Canvas(manualPreviewMask).drawBitmap(mask, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
                manualMaskEnabled = true
                viewModelScope.launch { applyPreview() }
            }
            is ContinueEvent -> viewModelScope.launch { app.coroutine.MediaStoreQuery(this@BlurViewModel, 5).invoke(this) }
            // The original's hold sets the view model's one flag that nothing else writes (loading reads it), as
            // sharpen's and smooth's handlers set theirs.
            is FilterNone -> loadingState.value = true
            is FilterAll -> loadingState.value = false
        }
    }

    // The names StateUpdateSuspendLambda kind 3 (the auto switch's follow-up) calls.
    suspend fun updatePreview() = applyPreview()
    fun launchAutoPreview() = launchAutoUpdate()
    /**
     * Returns the mutable flow itself, not its read-only view.
     */
    val isProcessing get() = showProgressState

    // The names the tool's Apply (the first commit's app/coroutine/MediaStoreQuery kind 5, its render app.dispatch.RenderTask
    // kind 4) reads, as sharpen's and smooth's.
    val forceProcessing get() = manualMaskEnabled
    /**
     * Like isProcessing, this returns the mutable flow itself.
     */
    val effectEnabled get() = autoEnabledState
    val effectReady get() = hasAutoMask
    val source get() = blurImageArguments
    /**
     * Wraps the same intensity flow the slider writes.
     */
    val strength = app.coroutine.SavedValue(intensityState)
    val dispatcher get() = defaultDispatcher
    val permanentFileSaver get() = permanentTransformationFileSaver

    companion object {
        // Cuts the mask out of the original at the given strength and fills the cut area with the filtered image.
        private fun compositeBitmaps(original: Bitmap, blurred: Bitmap, mask: Bitmap, intensity: Float): Bitmap {
            // Works on a copy, so the shared original preview is never changed.
            val result = original.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(result)
            val paint = Paint(Paint.FILTER_BITMAP_FLAG)
            paint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_OUT)
            // Example: strength 0.5 gives alpha 127 (127.5 truncated). Where the mask is fully
            // opaque, DST_OUT leaves the original at about half alpha. DST_ATOP then fills the
            // missing part with the blurred image, giving a roughly even blend. At strength 1 the
            // masked area is all blur.
            val alphaVal = (255f * (intensity * 1f).coerceIn(0f, 1f)).toInt()
            paint.alpha = alphaVal
            canvas.drawBitmap(mask, 0f, 0f, paint)
            paint.alpha = 255
            paint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_ATOP)
            canvas.drawBitmap(blurred, 0f, 0f, paint)
            paint.xfermode = null
            return result
        }
    }
}
