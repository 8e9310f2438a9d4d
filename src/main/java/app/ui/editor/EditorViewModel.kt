/*
 * Holds the photo editor's state and runs the erase and restore brushes on the loaded picture. On
 * creation two coroutines start side by side: one loads the inpainting model on its dispatcher,
 * and the other loads the source picture and publishes it as both the shown image and
 * resultBitmap. When a stroke yields a mask, applyMask scales it to the image, then either
 * inpaints the masked area or blends the original back in, and publishes the result through
 * mutableMaskFlow. Tool, brush size and busy state live in mutable flows exposed read-only, some
 * also under a second name, and onCleared releases the model.
 */
package app.ui.editor

import android.app.Application
import android.graphics.Bitmap
import app.camera.TaskSuspendLambda
import kotlinx.coroutines.withContext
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

    /**
     * Tool order as listed; Erase is also the tool selected at start.
     */
    val tools = listOf(
        GridLayoutResult.Erase,
        GridLayoutResult.Restore,
        GridLayoutResult.Move
    )
    /**
     * Holds the picture shown now, not a mask: null until the source loads, then each successful
     * brush result.
     */
    val mutableMaskFlow = MutableStateFlow<Bitmap?>(null)
    val maskFlow = mutableMaskFlow.asStateFlow()
    val mutableSelectedToolFlow = MutableStateFlow(GridLayoutResult.Erase)
    val selectedToolFlow = mutableSelectedToolFlow.asStateFlow()
    /**
     * Unbuffered channel: a send suspends until a collector takes the event.
     */
    private val eventChannel =
        Channel<FilterEvent>()
    val events = app.coroutine.ChannelEvents(eventChannel)
    /**
     * Starting brush size in the units the brush UI uses.
     */
    val mutableBrushSizeFlow = MutableStateFlow(50f)
    val brushSizeFlow =
        mutableBrushSizeFlow.asStateFlow()
    val mutableProcessingFlow = MutableStateFlow(false)
    val processingFlow =
        mutableProcessingFlow.asStateFlow()

    /**
     * The image brushes work on; applyMask does nothing while it is null.
     */
    var resultBitmap: Bitmap? = null

    init {
        // Model loading and source loading run concurrently, so a stroke can arrive before the
        // model is ready.
        viewModelScope.launch(
            ioDispatcher
        ) {
            ModelSetupCoroutine(this@EditorViewModel)
                .loadModel()
        }
        viewModelScope.launch {
            ModelSetupCoroutine(
                this@EditorViewModel
            ).processMask()
        }
    }

    /** The loaded image before any erasing, for the restore brush. */
    private var originalBitmap: Bitmap? = null

    suspend fun loadSourceBitmap(): Bitmap? =
        (TaskSuspendLambda(13, this).invoke(null) as Bitmap?)?.also { originalBitmap = it }

    internal suspend fun applyMask(mask: Bitmap, tool: GridLayoutResult) {
        // Strokes made before the source has loaded are dropped.
        val image = resultBitmap ?: return
        mutableProcessingFlow.value = true
        // The mask is stretched to the image's size so that pixel i in the mask matches pixel i in
        // the image.
        val scaledMask = Bitmap.createScaledBitmap(mask, image.width, image.height, true)
        val result = when (tool) {
            GridLayoutResult.Erase -> withContext(miganInpainter.dispatcher) { miganInpainter.inpaint(image, scaledMask) }
            // Restore yields null when no original was loaded, which leaves the image unchanged
            // and shows no message.
            GridLayoutResult.Restore -> originalBitmap?.let { original -> restoreUnder(image, original, scaledMask) }
            // Move never edits pixels, so it ends with no result.
            GridLayoutResult.Move -> null
        }
        mutableProcessingFlow.value = false
        // A null result keeps the current image; only a failed erase tells the user.
        if (result == null) {
            if (tool == GridLayoutResult.Erase) toaster.showMessage("The object couldn't be removed")
            return
        }
        // The new image becomes the base for the next stroke and is also shown.
        resultBitmap = result
        mutableMaskFlow.value = result
    }

    /** [image] with [original] mixed back in by the mask's alpha, pixel by pixel (the restore brush, on the work dispatcher). */
    private fun restoreUnder(image: Bitmap, original: Bitmap, mask: Bitmap): Bitmap {
        val width = image.width
        val height = image.height
        // Reads a bitmap into a row-major ARGB array of the image's size, with one Int per pixel.
        fun pixels(bitmap: Bitmap) = IntArray(width * height).also { bitmap.getPixels(it, 0, width, 0, 0, width, height) }
        val out = pixels(image)
        // The original is rescaled only when its size differs from the current image.
        val source = pixels(if (original.width == width && original.height == height) original else Bitmap.createScaledBitmap(original, width, height, true))
        val alphas = pixels(mask)
        for (i in out.indices) {
            // The mask's alpha, from 0 to 255, sets how much of the original replaces this pixel.
            val a = alphas[i] ushr 24
            // Pixels outside the mask are left untouched.
            if (a == 0) continue
            // Blends one 8-bit channel. With image 200, original 100 and a = 128: (200·127 +
            // 100·128) / 255 = 149. The alpha channel is blended too.
            fun mix(shift: Int) = (((out[i] ushr shift) and 0xff) * (255 - a) + ((source[i] ushr shift) and 0xff) * a) / 255 shl shift
            out[i] = mix(24) or mix(16) or mix(8) or mix(0)
        }
        // Writes the blended pixels into a new ARGB_8888 bitmap; neither input bitmap is modified.
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { setPixels(out, 0, width, 0, 0, width, height) }
    }

    override fun onCleared() {
        // The inpainter is marked as not initialized once the model is released.
        MiGan.release()
        miganInpainter
            .initialized = false
    }

    /**
     * The editor's state under the names its intent handler (DispatchingLambda kind 13) reads: whether the original
     * is shown while comparing, the chosen tool, the brush size, the image before any erasing, the image shown now
     * (its [Preview]) and the context the restore brush blends on.
     */
    val showingOriginal = MutableStateFlow(false)
    val selectedTool: MutableStateFlow<GridLayoutResult> get() = mutableSelectedToolFlow
    val brushProgress: MutableStateFlow<Float> get() = mutableBrushSizeFlow
    val originalImage: Bitmap? get() = originalBitmap
    /**
     * Wraps the same flow that carries the picture shown now.
     */
    val preview = Preview(maskFlow)
    val workContext: CoroutineDispatcher get() = defaultDispatcher

    class Preview(val bitmap: kotlinx.coroutines.flow.StateFlow<Bitmap?>)

    /** The names the editor's Apply (the first commit's app/coroutine/MediaStoreQuery kind 3) reads: the picture shown now, the saver. */
    val currentImage = app.coroutine.SavedValue(maskFlow)
    val permanentFileSaver: PermanentFileSaver get() = permanentTransformationFileSaver
}
