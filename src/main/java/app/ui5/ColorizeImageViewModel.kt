/*
 * Loads the two images named in saved state under "image" and "b_w_image" once, when the view
 * model is built, on the IO dispatcher. It scales both to a shared size and publishes them through
 * comparisonState. Progress goes out on eventFlow: LOADING first, then LOADED or ERROR. The
 * internal state and channel let saveColorizedImage read the loaded pair and report its own result
 * on the same flow. A non-premium user's free allowance is used up only after a successful load.
 */
package app.ui5

import android.app.Application
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.flags.PremiumStatus
import app.onetimepref.OneTimePrefHolder
import app.photo.getBitmapSize
import app.photo.loadBitmap
import app.photo.scaleToFit
import app.photo.scaleToMaxPixels
import app.savedstate.SavedStateProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.TemporaryFileSaver

class ColorizeImageViewModel(
    private val colorizeImageArgumentsViewModel: SavedStateProvider,
    private val ioDispatcher: CoroutineDispatcher,
    internal val temporaryTransformationFileSaver: TemporaryFileSaver,
    private val freeColorizeAllowancePreferences: OneTimePrefHolder,
    premiumHandler: PremiumStatus,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Stays null until init finishes. It becomes a pair of nulls when decoding fails.
     */
    internal val mutableComparisonState = MutableStateFlow<ColorizeComparisonImageState?>(null)
    val comparisonState = mutableComparisonState.asStateFlow()
    /**
     * A default Channel() has no buffer, so each send suspends until a collector takes the event.
     * Init therefore stalls at LOADING until eventFlow is collected, and receiveAsFlow gives each
     * event to just one collector.
     */
    internal val eventChannel = Channel<ColorizeState>()
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                eventChannel.send(ColorizeEvent.LOADING)
                // A missing URI throws here instead of sending ERROR, unlike a failed decode
                // below.
                val colorizedImageUri = colorizeImageArgumentsViewModel.getUri("image")
                    ?: throw IllegalArgumentException("ColorizeImageArgumentsViewModel colorizedImage is null")
                // Only the colorized image is capped at 8,000,000 pixels. The black-and-white one
                // loads at full size and is only reduced later by scaleToFit.
                val colorizedImage = application.loadBitmap(uri = colorizedImageUri)?.scaleToMaxPixels(8_000_000)

                val blackAndWhiteImageUri = colorizeImageArgumentsViewModel.getUri("b_w_image")
                    ?: throw IllegalArgumentException("ColorizeImageArgumentsViewModel blackAndWhiteImage is null")
                val blackAndWhiteImage = application.loadBitmap(uri = blackAndWhiteImageUri)

                // If either decode fails, both sides are cleared together and the allowance is not
                // touched.
                if (colorizedImage == null || blackAndWhiteImage == null) {
                    mutableComparisonState.value = ColorizeComparisonImageState(null, null)
                    eventChannel.send(ColorizeEvent.ERROR)
                    return@withContext
                }

                val (colorizedWidth, colorizedHeight) = colorizedImage.getBitmapSize()
                val (blackAndWhiteWidth, blackAndWhiteHeight) = blackAndWhiteImage.getBitmapSize()

                // Width and height are each the smaller of the two, taken separately. For example,
                // 4000x3000 and 3000x4000 give a 3000x3000 target for both scaleToFit calls.
                val commonWidth = minOf(colorizedWidth, blackAndWhiteWidth)
                val commonHeight = minOf(colorizedHeight, blackAndWhiteHeight)

                val scaledBlackAndWhiteBitmap = blackAndWhiteImage.scaleToFit(commonWidth, commonHeight)
                val scaledColorizedBitmap = colorizedImage.scaleToFit(commonWidth, commonHeight)

                val comparisonState = ColorizeComparisonImageState(
                    colorized = scaledColorizedBitmap.asImageBitmap().apply { prepareToDraw() },
                    blackAndWhite = scaledBlackAndWhiteBitmap.asImageBitmap().apply { prepareToDraw() }
                )
                mutableComparisonState.value = comparisonState
                eventChannel.send(ColorizeEvent.LOADED)

                // This runs only after LOADED has been taken by a collector, because the send
                // before it suspends.
                if (!premiumHandler.isPremium()) {
                    freeColorizeAllowancePreferences.pref.decrementFreeAllowance()
                }
            }
        }
    }
}
