/*
 * Draws the image area of the AI image screen, cross-fading between a loading view and a result
 * view as isVisible changes. While loading, a blurred source picture sits under a progress
 * indicator fed from the AiImageLoadingState. Afterwards it picks, in order, a before/after
 * comparison slider, a single result or source card, or a shimmering preview of imageUrl. Touches
 * and clicks on the slider are reported as OnCompareTouched and OnCompareClicked through
 * onImageClick.
 */
package app.brarelor

import ai.imageloading.AiImageLoadingState
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.beforeafter.BeforeAfterSlider
import app.beforeafter.BlurredImage
import app.common.RoundedImageCard
import app.media.ImageRef
import app.modifier.shimmer
import app.mvi.UiIntent
import app.preview.PreviewImage
import app.preview.defaultPreviewImageStyle
import app.progress.StatusProgress
import app.style.SliderStyle
import app.util.intentCallback
import m4.j_2
import v3.r_2
import x1.d_2

@Composable
internal fun ImageBoxContent(
    isVisible: Boolean,
    isEnabled: Boolean,
    beforeImage: ImageRef<*>?,
    afterImage: ImageRef<*>?,
    imageUrl: ImageRef<Uri>,
    shape: SliderStyle,
    onImageClick: (UiIntent) -> Unit,
    progressInfo: AiImageLoadingState,
    isLoading: Boolean,
    paddingValues: PaddingValues,
    overlayImage: ImageRef<Uri>?,
    fallbackImageUrl: String?,
) {
    // The background is chained after the padding, so it fills only the area inside paddingValues.
    Box(
        modifier = Modifier.fillMaxSize().padding(paddingValues).background(r_2.b),
        contentAlignment = Alignment.TopStart
    ) {
        // fadeIn and fadeOut run together, so the old and new content cross-fade rather than one
        // after the other.
        AnimatedContent(
            targetState = isVisible,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = { fadeIn() togetherWith fadeOut() }
        ) { targetState ->
            if (targetState) {
                // Blurred source image with the progress indicator on top while the result loads
                Box(modifier = Modifier.fillMaxSize()) {
                    // The picture under the blur prefers overlayImage, then fallbackImageUrl, then
                    // imageUrl, so something is shown even when only the base URL is known.
                    BlurredImage(
                        overlayImage?.value ?: fallbackImageUrl ?: imageUrl.value,
                        0f,
                        Modifier.fillMaxSize(),
                        25f
                    )
                    StatusProgress(
                        progressInfo.progress,
                        progressInfo.statusText,
                        progressInfo.isIndeterminate,
                        d_2.v(Modifier.align(Alignment.BottomCenter), 30)
                    )
                }
            } else {
                when {
                    // The slider needs both images and isEnabled. With isEnabled false and both
                    // images present, the next branch shows only the after image.
                    isEnabled && beforeImage != null && afterImage != null -> {
                        BeforeAfterSlider(
                            modifier = Modifier.fillMaxSize(),
                            beforeImage = beforeImage,
                            afterImage = afterImage,
                            shape = shape,
                            isLoading = isLoading,
                            onTouch = intentCallback(onImageClick, OnCompareTouched),
                            onClick = intentCallback(onImageClick, OnCompareClicked)
                        )
                    }

                    afterImage != null -> {
                        RoundedImageCard(
                            Modifier.fillMaxSize().align(Alignment.Center),
                            afterImage
                        )
                    }

                    // Reached only when afterImage is null, so the source image is shown alone.
                    beforeImage != null -> {
                        RoundedImageCard(
                            Modifier.fillMaxSize().align(Alignment.Center),
                            beforeImage
                        )
                    }

                    else -> {
                        // With neither image available, the base URL is shown with a shimmer as a
                        // placeholder.
                        PreviewImage(
                            imageUrl.value,
                            null,
                            Modifier.fillMaxSize().shimmer(),
                            j_2.b,
                            0f,
                            defaultPreviewImageStyle
                        )
                    }
                }
            }
        }
    }
}
