/*
 * Loads a colorized photo and its black-and-white source from the screen's arguments, scales both
 * to one shared size and publishes them as a comparison, then blends and saves the kept result on
 * request. Work starts in init on the IO dispatcher. Progress goes out as LOADING, SUCCESS or
 * FAILURE over a rendezvous channel, and the saved file's uri goes over a second channel.
 * handleEvents must be collecting for colorize and applyColorization to get past their sends, and
 * it also supplies the status overlay that applyColorization writes. Non-premium users lose one
 * free colorize per successful load, down to zero.
 */
package app.colorize3

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arguments.ColorizeImageArguments
import app.work.getUri
import com.google.firebase.messaging.w_2
import bitmaps.decodeSampledBitmap
import app.photo.scaleToFit
import app.photo.getBitmapSize
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import md.PermanentFileSaver
import md.ResolutionProvider
import premium2.PremiumStatus
import v3.e_2
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import kotlin.math.roundToInt
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.analytics.AnalyticsViewModel
import app.editor.colorize.ColorizeStatus
import app.editor.handBackResult
import app.navargs.NavControllerArguments
import app.toast.ToasterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import tap.photo.boost.restoration.R

/**
 * premiumHandler is used only by the colorize call launched in init, so it is not kept as a
 * property.
 */
class ColorizeViewModel(
    private val context: Context,
    private val colorizeImageArguments: ColorizeImageArguments,
    private val ioDispatcher: CoroutineDispatcher,
    internal val permanentTransformationFileSaver: PermanentFileSaver,
    private val freeColorizeAllowancePreferences: w_2,
    val imageResolutionByPerformanceProvider: ResolutionProvider,
    premiumHandler: PremiumStatus
) : ViewModel() {

    /**
     * Stays null until colorize finishes; after that it holds both images, or both null after a
     * decode failure.
     */
    private val state = MutableStateFlow<ColorizeComparisonImageState?>(null)

    val stateFlow = state.asStateFlow()

    /**
     * Channel() with no capacity is a rendezvous channel: each send suspends until handleEvents
     * receives it, and receiveAsFlow hands each event to one collector only.
     */
    private val events = Channel<ColorizeEvent>()
    val eventFlow = events.receiveAsFlow()

    /**
     * Starts colorize off the main thread as soon as the view model exists; it is cancelled with
     * viewModelScope.
     */
    init {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                colorize(premiumHandler)
            }
        }
    }

    private suspend fun colorize(premiumHandler: PremiumStatus) {
        // This send waits for the screen's collector, so decoding starts only once handleEvents is
        // running.
        events.send(ColorizeEvent.LOADING)
        // A missing "image" or "b_w_image" argument throws IllegalArgumentException here, and no
        // FAILURE event is sent.
        val inputImage =
            colorizeImageArguments.getUri("image")
                ?: throw IllegalArgumentException("ColorizeImageArgumentsViewModel colorizedImage is null")
        val decodedImage =
            decodeSampledBitmap(
                context, inputImage,
                imageResolutionByPerformanceProvider.getImageResolution()
            )
        val inputBAndWImage =
            colorizeImageArguments.getUri("b_w_image")
                ?: throw IllegalArgumentException("ColorizeImageArgumentsViewModel blackAndWhiteImage is null")
        val decodedBAndWImage =
            decodeSampledBitmap(
                context, inputBAndWImage,
                imageResolutionByPerformanceProvider.getImageResolution()
            )
        // A null from either decode publishes an all-null state and FAILURE, which handleEvents
        // turns into an error toast and navigateUp.
        if (decodedImage == null || decodedBAndWImage == null) {
            state.value = ColorizeComparisonImageState(null, null)
            events.send(ColorizeEvent.FAILURE)
            return
        }

        val (colorizedImageWidth, colorizedImageHeight) = decodedImage.getBitmapSize()
        val (bAndWImageWidth, bAndWImageHeight) = decodedBAndWImage.getBitmapSize()
        // Each dimension takes the smaller of the two images, so the pair shares one bound:
        // 1024x768 colorized and 1000x800 black-and-white give 1000x768.
        val targetWidth = minOf(colorizedImageWidth, bAndWImageWidth)
        val targetHeight = minOf(colorizedImageHeight, bAndWImageHeight)

        val bAndWImageBitmap = scaleToFit(decodedBAndWImage, targetWidth, targetHeight)
        val colorizeImageBitmap = scaleToFit(decodedImage, targetWidth, targetHeight)

        // The state is set before SUCCESS is sent, so stateFlow already holds both images when the
        // overlay clears.
        state.value = ColorizeComparisonImageState(e_2(colorizeImageBitmap).apply { b() }, e_2(bAndWImageBitmap).apply { b() })
        events.send(ColorizeEvent.SUCCESS)

        // The allowance counts down only after a successful load and only for non-premium users: a
        // stored 3 becomes 2, while 0 stays 0 and nothing is written.
        if (!premiumHandler.isPremium()) {
            val remainingFreeColorizeAllowance = freeColorizeAllowancePreferences.e()
            if (remainingFreeColorizeAllowance > 0) {
                // apply() commits the edit in the background without blocking this coroutine.
                val editor = freeColorizeAllowancePreferences.a.edit()
                editor.putInt("KEY_FREE_COLORIZE_REMAINING", remainingFreeColorizeAllowance - 1)
                editor.apply()
            }
        }
    }

    // The names the colorize screen's entry (DestinationScreen) calls.
    /** The two images of the comparison. */
    val uiState: StateFlow<ColorizeUiState> = stateFlow
        .map { ColorizeUiState(it?.blackAndWhite?.bitmap, it?.colorized?.bitmap) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ColorizeUiState(null, null))

    /** The kept photo's file, once written ([applyColorization]). */
    private val savedResults = Channel<ColorizeSuccess>()

    /** Set by [handleEvents]: the screen's overlay. */
    private var status: MutableState<ColorizeStatus?>? = null

    /**
     * Keeps the comparison as its slider shows it (the first commit's colorize save): the black-and-white photo with
     * the colorized one drawn over it at [alpha] (1 keeps the colorized photo), written to a permanent file, whose
     * uri is the tool's result.
     */
    fun applyColorization(alpha: Float) {
        // Does nothing until colorize has published both images; after a failed load both are
        // null, so the call is ignored.
        val colorized = stateFlow.value?.colorized ?: return
        val blackAndWhite = stateFlow.value?.blackAndWhite ?: return
        // status stays null until handleEvents has run, and in that case no Saving overlay is
        // shown.
        status?.value = ColorizeStatus.Saving
        viewModelScope.launch {
            // Blending and saving run on the saver's own dispatcher, off the main thread.
            val uri = withContext(permanentTransformationFileSaver.dispatcher) {
                // The output takes the colorized bitmap's size, and both bitmaps are drawn from
                // the top-left corner.
                val kept = Bitmap.createBitmap(colorized.bitmap.width, colorized.bitmap.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(kept)
                canvas.drawBitmap(blackAndWhite.bitmap, 0f, 0f, Paint())
                // alpha is mapped to 0..255 and rounded: 0.5 gives 127.5, which rounds to 128, so
                // the colorized photo covers about half; 0 leaves only the black-and-white photo.
                canvas.drawBitmap(colorized.bitmap, 0f, 0f, Paint().apply { this.alpha = (alpha * 255).roundToInt() })
                Uri.fromFile(permanentTransformationFileSaver.save(kept))
            }
            // Suspends until handleEvents receives the uri, because savedResults is also a
            // rendezvous channel.
            savedResults.send(ColorizeSuccess(uri))
        }
    }

    /**
     * The tool's events while its screen shows: the overlay while the photo is colorized and while
     * the kept one is saved; the kept file goes to the screen below; a photo that does not load
     * closes the screen with the error.
     */
    suspend fun handleEvents(
        analyticsViewModel: AnalyticsViewModel,
        toasterViewModel: ToasterViewModel,
        controller: NavController,
        navArguments: NavControllerArguments,
        status: MutableState<ColorizeStatus?>,
    ) {
        // Kept so that applyColorization can show the Saving overlay through the same state.
        this.status = status
        // Main.immediate keeps the Compose state writes and the navigation on the main thread,
        // without re-dispatching when the call is already there.
        withContext(Dispatchers.Main.immediate) {
            // The two channels merge into one collection that runs until the caller's coroutine is
            // cancelled; the when handles LOADING, SUCCESS, FAILURE and ColorizeSuccess.
            merge(eventFlow, savedResults.receiveAsFlow()).collect {
                when (it) {
                    ColorizeEvent.LOADING -> status.value = ColorizeStatus.Colorizing
                    ColorizeEvent.SUCCESS -> status.value = null
                    ColorizeEvent.FAILURE -> {
                        status.value = null
                        toasterViewModel.showError(R.string.editor_tool_failed)
                        controller.navigateUp()
                    }
                    is ColorizeSuccess -> {
                        // The overlay clears and analytics is tracked before the saved uri is
                        // handed back to the screen below through navArguments.
                        status.value = null
                        analyticsViewModel.trackColorizeApplied()
                        navArguments.handBackResult(controller, it.afterImageUri)
                    }
                }
            }
        }
    }
}
