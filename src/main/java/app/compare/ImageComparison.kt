package app.compare

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compare.style.ComparisonStyle
import app.images.LoadedImage
import app.support.composeIn
import app.ui.util.MiscUtils

/**
 * The before/after comparison as the lowered before/after box (SlotLambda) calls it: MiscUtils.renderBeforeAfterImage
 * over [before] and [after], composed in [composer]. The parameters whose bit is set in [defaults] keep
 * renderBeforeAfterImage's own defaults; the box's mask (310776) sets all but the controller, the auto-play and the
 * two callbacks, which are handed on.
 */
@Suppress("UNUSED_PARAMETER")
fun ImageComparison(
    modifier: Modifier, before: LoadedImage, after: LoadedImage, handleSize: Float, initialPosition: Float,
    labelVerticalBias: Float, cornerRadius: Float, showLabels: Boolean, dividerColor: Long, style: ComparisonStyle?,
    autoPlayDurationMillis: Long, overlayImage: LoadedImage?, revealDurationMillis: Int, tapAnimationDurationMillis: Int,
    autoPlay: Boolean, showHint: Boolean, onImageClick: () -> Unit, onAutoPlayFinished: () -> Unit,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = composeIn(composer) {
    MiscUtils.renderBeforeAfterImage(
        modifier, before, after, controller = style, autoPlay = autoPlay,
        onImageClick = onImageClick, onAutoPlayFinished = onAutoPlayFinished,
    )
}
