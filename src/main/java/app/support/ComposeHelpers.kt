// The app's Compose helpers under the name the lowered code calls: string resources (plain and
// formatted).
package app.support

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.media.SourceImage
import app.ui2.ZoomState
import app.drawing.ZoomableImageLambda
import androidx.compose.foundation.layout.aspectRatio
import image.ImageCards
import androidx.compose.ui.res.stringResource as resourceString
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** Compose helpers under the names the tree's screens call them by. */
object ComposeHelpers {
    /** stringResource(id), from lowered code. */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = composeValue(composer) { resourceString(id) }

    /** stringResource(id, *args): the resource formatted with the arguments. */
    @JvmStatic
    fun formatStringResource(id: Int, args: Array<out Any?>, composer: Composer): String =
        app.resources.StringResources.formattedString(id, args, composer)

    /** Compose's stringResource. */
    @Composable
    fun stringResource(id: Int): String = resourceString(id)

    /**
     * The image on a card with rounded corners that pinch-zooms (up to [maxScale], at least 1) and pans;
     * [content] draws over it in the current zoom. Default bit 4: up to 4x.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun RoundedImageCard(
        modifier: Modifier?, image: Any?, maxScale: Float, content: Function3<*, *, *, *>?, composer: Composer, changed: Int,
        defaults: Int,
    ) = composeIn(composer) {
        ZoomCard(modifier, image, if (defaults and 4 != 0 || maxScale < 1f) 4f else maxScale, content as (@Composable (ZoomState) -> Unit)?)
    }

    /**
     * The compare tools' picture (AnimatedVisibilityFadeLambda): [image] on the card above, pinch-zooming up to 4x, in
     * the image's proportions, with [zoomable] (the brush canvas and the mask, ZoomableImageLambda) over it in the
     * card's zoom.
     */
    @Composable
    fun RoundedImageCard(image: Any?, zoomable: ZoomableImageLambda) {
        val bitmap = ImageCards.imageSourceOf(image) as? android.graphics.Bitmap
        val description = resourceString(tap.photo.boost.restoration.R.string.editor_tool_image)
        Box(
            Modifier.fillMaxSize().semantics { contentDescription = description },
            contentAlignment = androidx.compose.ui.Alignment.Center,
        ) {
            val fitted = if (bitmap != null && bitmap.height > 0) Modifier.aspectRatio(bitmap.width.toFloat() / bitmap.height) else Modifier.fillMaxSize()
            ZoomCard(fitted, image, 4f) { zoom -> with(zoomable) { zoom() } }
        }
    }

    @Composable
    private fun ZoomCard(modifier: Modifier?, image: Any?, upTo: Float, content: (@Composable (ZoomState) -> Unit)?) {
        var scale by remember { mutableFloatStateOf(1f) }
        var offset by remember { mutableStateOf(Offset.Zero) }
        var size by remember { mutableStateOf(IntSize.Zero) }
        Box(
            (modifier ?: Modifier).clip(RoundedCornerShape(16.dp)).onSizeChanged { size = it }.pointerInput(upTo) {
                detectTransformGestures { _, pan, zoom, _ ->
                    scale = (scale * zoom).coerceIn(1f, upTo)
                    offset = if (scale == 1f) Offset.Zero else offset + pan
                }
            },
        ) {
            val packedOffset = (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL)
            val packedSize = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
            val baseSize = (size.width.toFloat().toRawBits().toLong() shl 32) or (size.height.toFloat().toRawBits().toLong() and 0xffffffffL)
            val zoom = ZoomState(packedOffset, packedSize, baseSize, scale)
            SourceImage(
                ImageCards.imageSourceOf(image), null,
                Modifier.fillMaxSize().graphicsLayer {
                    scaleX = scale
                    scaleY = scale
                    translationX = offset.x
                    translationY = offset.y
                },
                ContentScale.Fit,
            )
            if (content != null) content(zoom)
        }
    }

    /**
     * A stored theme with its presets as the screens list it (app.avatars.jobs.AvatarSuspendWorker kind 0):
     * its title in the user's language ([strings], keyed by the title, as flows.RepositoryMappedFlow reads
     * it) and as stored, its cost, and its presets with the theme's model and cost where a preset has none.
     */
    @JvmStatic
    fun toProfileSummary(theme: home.sections.ThemeWithPresets, strings: app.language.LocalizedStrings): ui.model.PresetThemeUiModel {
        val entity = theme.theme
        val items = theme.presets.map { preset ->
            ui.model.PresetUiModel(
                preset.id, preset.themeId, preset.name, preset.name, preset.imageFileName, preset.image2FileName,
                preset.videoFileName, presets.Gender.entries.firstOrNull { it.value == preset.gender }, preset.model ?: entity.model,
                preset.boostCost ?: entity.boostCost ?: 0, preset.promptId,
            )
        }
        return ui.model.PresetThemeUiModel(
            entity.id, entity.title?.let { strings.getString(it, it) }, entity.title, entity.boostCost ?: 0, ArrayList(items),
        )
    }
}
