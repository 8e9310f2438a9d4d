/*
 * A zero-argument callable that, on each call, either opens an image editing screen or asks the
 * dialog destination holder to save, picked by the case index fixed at construction. Each screen
 * case builds a route from a destination name plus encoded image URIs and pushes it onto the
 * holder's navigation channel through PhotoUiUtils.addDefaultItem.
 */
package app.coroutines

import app.codec.AbstractDecoder
import eldelin.PhotoUiUtils
import navigation.ArgEncoder
import ui.DialogDestinationHolder

public class AnalyticsEventAction(
    private val host: DialogHost,
    private val viewModel: EnhancedImagesViewModel,
    private val caseIndex: Int,
) : () -> Unit {
    override operator fun invoke() {
        // The cast throws ClassCastException if the host's holder is any other type, so every
        // case, including save, depends on it.
        val holder = host.getDestinationHolder() as DialogDestinationHolder
        val channel = holder.getNavigationChannel()
        when (caseIndex) {
            0 -> {
                // Prefers the original image copy and falls back to the before image; the result
                // may still be null.
                val beforeImageUri = viewModel.getOriginalImageCopyUri() ?: viewModel.getBeforeImageUri()
                // Falls back from the after copy, to the after image, to the before image, so with
                // no result yet the crop screen receives the same URI twice.
                val afterImageCopyUri = viewModel.getAfterImageCopyUri() ?: viewModel.getAfterImageUri() ?: beforeImageUri
                PhotoUiUtils.addDefaultItem(channel, AbstractDecoder.buildPath("CropDestination", ArgEncoder.encode(beforeImageUri), ArgEncoder.encode(afterImageCopyUri)))
            }
            1 -> {
                // The !! throws NullPointerException when no current image is set; cases 2, 3, 5,
                // 6, 7 and the default case make the same assumption.
                val imageUri = viewModel.getCurrentImageUri()!!
                PhotoUiUtils.addDefaultItem(channel, AbstractDecoder.buildPath("BlurDestination", ArgEncoder.encode(imageUri)))
            }
            2 -> {
                val imageUri = viewModel.getCurrentImageUri()!!
                PhotoUiUtils.addDefaultItem(channel, AbstractDecoder.buildPath("SmoothDestination", ArgEncoder.encode(imageUri)))
            }
            3 -> {
                val imageUri = viewModel.getCurrentImageUri()!!
                PhotoUiUtils.addDefaultItem(channel, AbstractDecoder.buildPath("SharpenDestination", ArgEncoder.encode(imageUri)))
            }
            // Unlike the other cases, save passes the current URI through even when it is null.
            4 -> holder.handleSave(viewModel.getCurrentImageUri())
            5 -> {
                val imageUri = viewModel.getCurrentImageUri()!!
                PhotoUiUtils.addDefaultItem(channel, AbstractDecoder.buildPath("ValmerenDestination", ArgEncoder.encode(imageUri)))
            }
            6 -> {
                val imageUri = viewModel.getCurrentImageUri()!!
                PhotoUiUtils.addDefaultItem(channel, AbstractDecoder.buildPath("RemoveDestination", ArgEncoder.encode(imageUri)))
            }
            7 -> {
                val imageUri = viewModel.getCurrentImageUri()!!
                PhotoUiUtils.addDefaultItem(channel, AbstractDecoder.buildPath("BrightenDestination", ArgEncoder.encode(imageUri)))
            }
            else -> {
                val imageUri = viewModel.getCurrentImageUri()!!
                PhotoUiUtils.addDefaultItem(channel, AbstractDecoder.buildPath("ContrastDestination", ArgEncoder.encode(imageUri)))
            }
        }
    }
}
