/*
 * Loads one image, asks the smoothing engine for a smoothed copy and an automatic skin mask, and
 * publishes a preview in which masked pixels take on the smoothed image at a strength-derived
 * weight. The init block starts loadPreviewImage, which fills the original, a blank manual mask,
 * the smoothed bitmap and the auto mask, in that order, before the first real render.
 * updatePreview runs under renderLock: buildMask merges the manual and auto masks,
 * blendWithIntensity composites the images, and the result goes to finalPreview. Strength, brush
 * progress, the auto toggle and the control mode are read from SavedStateHandle, and the getters
 * at the end expose the same mutable flows under other names.
 */
package app.background.tasks

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.core.net.toUri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import bitmaps.hasVisiblePixels
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import media.PermanentFileSaver
import media.ResolutionProvider
import navigation.ImageArguments
import vq.e_2

@HiltViewModel
internal class SmoothPreviewViewModel @Inject constructor(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    private val smoothImageArguments: ImageArguments,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: e_2,
    @FeaturePermanentFileSaver
    private val permanentTransformationFileSaver: PermanentFileSaver,
    private val imageResolutionByPerformanceProvider: ResolutionProvider,
    private val selfixSmoothEngine: SmoothEngine
) : AndroidViewModel(application) {

    // Mevcut bitmaplar
    private lateinit var originalPreviewImage: Bitmap
    private lateinit var filteredPreviewImage: Bitmap
    /**
     * Starts fully transparent at the original's size and is painted from outside this class;
     * buildMask draws it only while hasManualEdits is true.
     */
    lateinit var manualPreviewMask: Bitmap
    var hasManualEdits: Boolean = false
    private var autoPreviewMask: Bitmap? = null
    /**
     * True only when the engine returned an auto mask that hasVisiblePixels accepts; when false,
     * autoPreviewMask is recycled and set to null.
     */
    private var autoMaskReady: Boolean = false
    /**
     * Serializes renders so two updatePreview calls cannot read the masks or recycle their
     * temporary mask at the same time.
     */
    private val renderLock = Mutex()

    private val _finalPreview = MutableStateFlow<Bitmap?>(null)
    val finalPreview = _finalPreview.asStateFlow()

    private val _sourceBitmap = MutableStateFlow<Bitmap?>(null)
    val sourceBitmap = _sourceBitmap.asStateFlow()

    /**
     * A rendezvous channel: each send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _processUiEvent = Channel<SmoothPreviewUiEvent>()
    val processUiEvent = _processUiEvent.receiveAsFlow()

    private val _smoothValue =
        MutableStateFlow(savedStateHandle[INTENSITY_KEY] ?: 0.5F)
    val smoothValue = _smoothValue.asStateFlow()

    private val _brushSizeProgress =
        MutableStateFlow(savedStateHandle[BRUSH_PROGRESS_KEY] ?: 50f)
    val brushSizeProgress = _brushSizeProgress.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val _isAutoAvailable = MutableStateFlow(false)
    val isAutoAvailable = _isAutoAvailable.asStateFlow()

    /**
     * Falls back to false when nothing is saved; loadPreviewImage then switches it on if the auto
     * mask turns out usable.
     */
    private val _autoActive = MutableStateFlow(savedStateHandle[AUTO_ENABLED_KEY] ?: false)
    val autoActive = _autoActive.asStateFlow()

    private val _viewerMask = MutableStateFlow<Bitmap?>(null)
    val viewerMask = _viewerMask.asStateFlow()

    internal val _isProcessing = MutableStateFlow(false)
    val isProcessing = _isProcessing.asStateFlow()

    var previewJob: Job? = null


    // initial olarak hangi kontrol kipi yüklenecek (önceki kayıttan alacağız)
    private val initialSelectedControl = savedStateHandle.get<String>(SELECTED_CONTROL_KEY)?.let {
        // valueOf throws IllegalArgumentException if the saved string names no ControlMode.
        ControlMode.valueOf(it)
    }
    private val _selectedControl =
        MutableStateFlow(initialSelectedControl ?: ControlMode.Manual)
    val selectedControl: StateFlow<ControlMode?> = _selectedControl.asStateFlow()

    init {
        viewModelScope.launch {
            loadPreviewImage()
        }

        viewModelScope.launch {
            imageResolutionByPerformanceProvider.provideResolution()
        }
        // The strength renders the preview again as it changes (as the blur tool's view model does).
        viewModelScope.launch { _smoothValue.collect { updatePreview() } }
    }

    override fun onCleared() {
        super.onCleared()
        previewJob?.cancel()

        // The scope is cancelled by now, but a stroke's render on workContext may still draw with these bitmaps:
        // they go once the scope's last job has ended.
        viewModelScope.coroutineContext.job.invokeOnCompletion {
            if (::filteredPreviewImage.isInitialized) filteredPreviewImage.recycle()
            if (::manualPreviewMask.isInitialized) manualPreviewMask.recycle()
            autoPreviewMask?.recycle()
            _viewerMask.value?.recycle()
        }
    }


    private suspend fun loadPreviewImage() {
        // Because the channel has no buffer, loading waits here until the screen collects this
        // event.
        _processUiEvent.send(SmoothPreviewUiEvent.InitiateLoading)

        // Decoding runs on ioDispatcher; any exception is recorded and yields null, which the run
        // block turns into ImageLoadError and an early return, leaving the lateinit bitmaps unset
        // so updatePreview keeps returning early.
        val resultBitmap = withContext(ioDispatcher) {
            val originalBitmap = try {
                ImageUtil.bitmapFromUri(
                    getApplication(), smoothImageArguments.selectedImageUri.toUri()
                )
            } catch (ex: Exception) {
                ex.record()
                return@withContext null
            }

            return@withContext originalBitmap

        } ?: run {
            _processUiEvent.send(SmoothPreviewUiEvent.ImageLoadError)
            return
        }

        originalPreviewImage = resultBitmap
        _sourceBitmap.value = resultBitmap

        // Same size as the original and drawn at 0,0 in buildMask, so mask pixels line up with
        // image pixels.
        manualPreviewMask =
            Bitmap.createBitmap(resultBitmap.width, resultBitmap.height, Bitmap.Config.ARGB_8888)
                .apply { eraseColor(0) }

        try {
            filteredPreviewImage = withContext(selfixSmoothEngine.dispatcher) {
                selfixSmoothEngine.applySmoothingAndTexture(resultBitmap)
            }

            autoPreviewMask = withContext(selfixSmoothEngine.dispatcher) {
                selfixSmoothEngine.generateSkinMask(resultBitmap)
            }

            // Otomatik mod durumunu yönet
            autoMaskReady = autoPreviewMask != null && autoPreviewMask!!.hasVisiblePixels()
            _isAutoAvailable.value = autoMaskReady

            // Eğer otomatik mod kullanılamıyorsa kapat ve kaydet
            if (!_isAutoAvailable.value) {
                _autoActive.value = false
                savedStateHandle[AUTO_ENABLED_KEY] = false

                // Auto maskesini boşalt
                autoPreviewMask?.recycle()
                autoPreviewMask = null
            } else {
                // Önceki seçim yoksa default olarak otomatik açık yap, ama kaydet
                val persistedAuto = savedStateHandle.get<Boolean>(AUTO_ENABLED_KEY)
                // Only an absent saved value turns auto on; a saved false keeps it off, and a
                // saved true already set the flow at construction.
                if (persistedAuto == null) {
                    _autoActive.value = true
                    savedStateHandle[AUTO_ENABLED_KEY] = true
                }
            }

            // Eğer kayıtlı bir kontrol yoksa default seç
            if (initialSelectedControl == null) {
                // Eğer otomatik mod kullanılabiliyorsa Move, değilse Manual seçelim
                _selectedControl.value =
                    if (_isAutoAvailable.value) ControlMode.Move else ControlMode.Manual
            }

            // Renders once and signals Ready; if auto is active, a second render then runs as its
            // own cancellable job.
            updatePreview()
            _processUiEvent.send(SmoothPreviewUiEvent.Ready)
            if (_autoActive.value) launchAutoSmoothJob()

        } catch (ex: Exception) {
            _processUiEvent.send(SmoothPreviewUiEvent.ImageLoadError)
        }
    }


    suspend fun updatePreview() {
        // Renders are skipped until loading has produced the original, the smoothed image and the
        // manual mask.
        if (!::originalPreviewImage.isInitialized || !::filteredPreviewImage.isInitialized || !::manualPreviewMask.isInitialized) return
        renderLock.withLock {
            val w = originalPreviewImage.width
            val h = originalPreviewImage.height

            val maskUsed =
                buildMask(w, h, manualPreviewMask, if (_autoActive.value && autoMaskReady) autoPreviewMask else null)

            // With no usable mask or a strength of 0, the original bitmap itself is published, not
            // a copy.
            val out = if (maskUsed == null || _smoothValue.value == 0f) {
                originalPreviewImage
            } else {
                val res = blendWithIntensity(
                    original = originalPreviewImage,
                    smoothed = filteredPreviewImage,
                    mask = maskUsed,
                    intensity = _smoothValue.value
                )
                // blendWithIntensity has already drawn the mask into its own output, so the
                // temporary mask can go.
                maskUsed.recycle()
                res
            }
            _finalPreview.value = out
        }
    }

    private fun launchAutoSmoothJob() {
        if (!_autoActive.value || !autoMaskReady || !::originalPreviewImage.isInitialized || !::manualPreviewMask.isInitialized) return

        // Cancels any pending auto render so that only the latest one proceeds.
        previewJob?.cancel()
        previewJob = viewModelScope.launch {
            updatePreview()
        }
    }

    private fun buildMask(w: Int, h: Int, manual: Bitmap, auto: Bitmap?): Bitmap? {
        // Returns null when neither mask can contribute, and updatePreview then shows the
        // original.
        if (!hasManualEdits && auto == null) return null
        val mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(0) }
        val canvas = Canvas(mask)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        // Both draws use the default SRC_OVER mode, so the result is the union of the two masks'
        // alpha.
        if (hasManualEdits) canvas.drawBitmap(manual, 0f, 0f, paint)
        if (auto != null) canvas.drawBitmap(auto, 0f, 0f, paint)
        // A merged mask with nothing visible is recycled and treated as no mask.
        return if (mask.hasVisiblePixels()) mask
        else {
            mask.recycle(); null
        }
    }

    companion object {
        // Maskelenen alanı orijinalden çıkarır, boşalan yeri yumuşatılmış görüntüyle doldurur
        private fun blendWithIntensity(
            original: Bitmap,
            smoothed: Bitmap,
            mask: Bitmap,
            intensity: Float
        ): Bitmap {
            val output = original.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(output)
            val paint = Paint(Paint.FILTER_BITMAP_FLAG)
            // Worked example: intensity 0.5 gives 0.35 and a paint alpha of 89; intensity 1 gives
            // 0.7 and alpha 178, so the smoothed image never fully replaces the original.
            val blendAlpha = (intensity * SMOOTH_FACTOR).coerceIn(0f, 1f)
            // DST_OUT scales the output's alpha by 1 minus mask alpha times blendAlpha; a fully
            // opaque mask pixel at 0.35 leaves an opaque original pixel at alpha 0.65, and
            // transparent mask pixels leave it untouched.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            paint.alpha = (blendAlpha * 255).toInt()
            canvas.drawBitmap(mask, 0f, 0f, paint)
            paint.alpha = 255
            // DST_ATOP over an opaque smoothed pixel keeps what remains of the original and fills
            // the removed share with smoothed colour, giving 0.65 original plus 0.35 smoothed in
            // the example above.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
            canvas.drawBitmap(smoothed, 0f, 0f, paint)
            paint.xfermode = null
            return output
        }

        private fun Bitmap.scaleToSize(w: Int, h: Int): Bitmap =
            if (width == w && height == h) copy(Bitmap.Config.ARGB_8888, true)
            else Bitmap.createScaledBitmap(this, w, h, false)

        private fun subtractMask(dst: Bitmap, sub: Bitmap) {
            // DST_OUT multiplies each dst pixel's alpha by 1 minus sub's alpha at that pixel.
            val c = Canvas(dst)
            val p = Paint(Paint.FILTER_BITMAP_FLAG).apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            }
            c.drawBitmap(sub, 0f, 0f, p)
            p.xfermode = null
        }

        /**
         * Caps the smoothed share of any masked pixel at 70 percent.
         */
        private const val SMOOTH_FACTOR = 0.7f

        /**
         * These keys hold the screen's choices in SavedStateHandle so they survive process
         * recreation.
         */
        internal const val INTENSITY_KEY = "INTENSITY_KEY"
        internal const val AUTO_ENABLED_KEY = "AUTO_ENABLED_KEY"
        internal const val BRUSH_PROGRESS_KEY = "BRUSH_PROGRESS_KEY"
        internal const val SELECTED_CONTROL_KEY = "SELECTED_CONTROL_KEY"
    }

    // Members the merged coroutine body 0 (MultiTaskSuspendLambda) uses on a finished brush stroke.

    /** The chosen control, never null (Manual until one is chosen). */
    val controlModeState: StateFlow<ControlMode> get() = _selectedControl

    /** This screen paints one mask; a second mask is never enabled here. */
    val dualMaskEnabled: StateFlow<Boolean> = MutableStateFlow(false)

    var secondaryMask: Bitmap? = null

    var hasSecondaryEdits: Boolean = false

    /** Erases [stroke]'s painted pixels from [mask]. */
    fun applyStroke(mask: Bitmap, stroke: Bitmap) {
        // A fully opaque stroke pixel clears that mask pixel; a stroke pixel at half alpha halves
        // the mask's alpha there.
        val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) }
        Canvas(mask).drawBitmap(stroke, 0f, 0f, paint)
    }

    /** Renders the preview from the current masks. */
    suspend fun processPreview() = updatePreview()

    // The names under which the first commit's intent handler (LambdaDispatcher kind 28) reads the screen's state.
    // The original's hold sets the view model's one flag that nothing else writes (isLoading reads it).
    val showOriginal get() = _isLoading
    /**
     * These getters return the view model's own mutable flows, so a value written through them
     * changes this screen's state directly.
     */
    val selectedControlState get() = _selectedControl
    val workContext get() = defaultDispatcher
    val brushProgress get() = _brushSizeProgress
    val intensity get() = _smoothValue
    val autoAvailable get() = _isAutoAvailable
    val autoEnabled get() = _autoActive

    /** The auto preview's launch under the name StateUpdateSuspendLambda kind 2 calls. */
    fun launchAutoPreview() = launchAutoSmoothJob()

    // The names the tool's Apply (the first commit's app/coroutine/MediaStoreQuery kind 2, its render app.dispatch.RenderTask
    // kind 2) reads. Its requests are the screen's events: its start and its failure are the screen's loading and
    // load-error events, its result goes on as it is.
    val previewRequests = kotlinx.coroutines.flow.FlowCollector<Any> {
        // RefreshEvent becomes InitiateLoading and ErrorEvent becomes ImageLoadError; any other
        // value must already be a SmoothPreviewUiEvent, or the cast throws ClassCastException.
        _processUiEvent.send(
            when (it) {
                app.drawing.RefreshEvent -> SmoothPreviewUiEvent.InitiateLoading
                app.drawing.ErrorEvent -> SmoothPreviewUiEvent.ImageLoadError
                else -> it as SmoothPreviewUiEvent
            }
        )
    }
    /**
     * Reads hasManualEdits on every access, not once at construction.
     */
    val forceProcessing get() = hasManualEdits
    val effectEnabled get() = _autoActive
    /**
     * Reflects autoMaskReady at the moment of access, so it stays false until loading has checked
     * the auto mask.
     */
    val effectReady get() = autoMaskReady
    val source get() = smoothImageArguments
    val strength = app.coroutine.SavedValue(_smoothValue)
    val dispatcher get() = defaultDispatcher
    val permanentFileSaver get() = permanentTransformationFileSaver
}
