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
     * This is null until colorize finishes, so observers see null while loading.
     */
    private val state = MutableStateFlow<ColorizeComparisonImageState?>(null)

    val stateFlow = state.asStateFlow()

    /**
     * A Channel with default capacity is a rendezvous, so each send suspends until the UI collects
     * it. receiveAsFlow hands each event to only one collector.
     */
    private val events = Channel<ColorizeEvent>()
    val eventFlow = events.receiveAsFlow()

    /**
     * This runs once, when the view model is created, and decodes on ioDispatcher rather than the
     * main thread.
     */
    init {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                colorize(premiumHandler)
            }
        }
    }

    private suspend fun colorize(premiumHandler: PremiumStatus) {
        events.send(ColorizeEvent.LOADING)
        // A missing argument throws instead of emitting FAILURE.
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
        // If either decode fails, both images become null and the free allowance is left
        // untouched.
        if (decodedImage == null || decodedBAndWImage == null) {
            state.value = ColorizeComparisonImageState(null, null)
            events.send(ColorizeEvent.FAILURE)
            return
        }

        val (colorizedImageWidth, colorizedImageHeight) = decodedImage.getBitmapSize()
        val (bAndWImageWidth, bAndWImageHeight) = decodedBAndWImage.getBitmapSize()
        // Both bitmaps are fitted to the smaller width and smaller height so the comparison lines
        // up. For example, 1200x800 and 1000x900 give 1000x800.
        val targetWidth = minOf(colorizedImageWidth, bAndWImageWidth)
        val targetHeight = minOf(colorizedImageHeight, bAndWImageHeight)

        val bAndWImageBitmap = scaleToFit(decodedBAndWImage, targetWidth, targetHeight)
        val colorizeImageBitmap = scaleToFit(decodedImage, targetWidth, targetHeight)

        state.value = ColorizeComparisonImageState(e_2(colorizeImageBitmap).apply { b() }, e_2(bAndWImageBitmap).apply { b() })
        events.send(ColorizeEvent.SUCCESS)

        // The allowance is used only after a successful decode and is never taken below zero.
        // Premium users keep their count.
        if (!premiumHandler.isPremium()) {
            val remainingFreeColorizeAllowance = freeColorizeAllowancePreferences.e()
            if (remainingFreeColorizeAllowance > 0) {
                val editor = freeColorizeAllowancePreferences.a.edit()
                editor.putInt("KEY_FREE_COLORIZE_REMAINING", remainingFreeColorizeAllowance - 1)
                editor.apply()
            }
        }
    }
}
