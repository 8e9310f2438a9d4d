package app.util

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.ui.editor.GridLayoutResult
import kotlin.math.roundToInt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.support.composeIn
import cropmodel.CropImage
import drawing.BorderedContentLambda
import drawing.ShadowLayerDraw
import drawing.ShapeContentLambda
import geometry.CropRequest
import ai.imageloading.AiImageLoadingState
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.aiimage.BackTitleRow
import app.brarelor.AvatarSaveAction
import app.brarelor.BottomBarContentRenderer
import app.brarelor.ControlItem
import app.brarelor.ImageBoxContent
import app.brarelor.RegenerateAction
import app.colorize.ClickableItemList
import app.ui.compose.CallbackAdapter
import app.brarelor.SaveAction
import app.media.ImageRef
import app.mvi.UiIntent
import app.navigation.aiimage.AiImageContext
import app.state3.ResultBox
import app.state3.ResultOptions
import app.style.SliderStyle
import app.shared.booleanArgument
import app.ui2.LoaderSource
import tap.photo.boost.restoration.R
import ui.model.PresetUiModel

/** Reads a screen's arguments, wherever they are held; draws the crop frame and the remove tool's panel. */
object AppUtils {
    /** Reports [event] through a screen's processing view model (ToolActionTask kind 6): [app.util.logEvent]. */
    @JvmStatic
    fun logEvent(analytics: app.analytics.ProcessingViewModel, event: analytics.AnalyticsEvent) = app.util.logEvent(analytics, event)

    /** The labels' colour of the app's action buttons (white, as their content colour on the accent), as ActionButtonContent draws them. */
    @JvmStatic
    fun getTextColor(): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.White

    /** The string argument [key] of [arguments] (a SavedStateHandle, Bundle, Intent, back stack entry or BundleProvider); a route's encoded null reads as null. */
    @JvmStatic
    fun getStringExtra(arguments: Any?, key: String): String? = when (arguments) {
        is SavedStateHandle -> app.work.ArgumentsHelper.readString(arguments, key)
        is Bundle -> arguments.getString(key)
        is Intent -> arguments.getStringExtra(key)
        is NavBackStackEntry -> arguments.arguments?.getString(key)
        is app.navargs.BundleProvider -> arguments.getBundle()?.get(key)?.toString()
        else -> null
    }

    /** The boolean argument [key] of the result's arguments ([app.navargs.BundleProvider]), as its effect reads run_enhance / run_colorize / show_filters; false when absent. */
    @JvmStatic
    fun getBooleanExtra(arguments: app.navargs.BundleProvider, key: String): Boolean = arguments.booleanArgument(key)

    /**
     * The crop frame over the picture, composed in [composer]: the area dimmed in [color] outside
     * [rect] (its hole shaped by [shape]'s corner radius), with the rule-of-thirds grid when [clip],
     * the border in [shadowColor] [elevation] pixels wide, and, when [enabled], corner marks [alpha]
     * pixels long in [ambientColor].
     */
    @JvmStatic
    fun CropOverlay(
        modifier: Modifier, rect: CropRequest, shape: CropImage, clip: Boolean, color: Long, shadowColor: Long,
        ambientColor: Long, elevation: Float, enabled: Boolean, alpha: Float, composer: Composer, changed: Int, changed1: Int,
    ) {
        val restart = composer.startRestartGroup(-1146720374)
        composeIn(restart) {
            val path = remember { Path() }
            val hole = remember(rect.width(), rect.height(), shape.cornerRadius) { FrameShape(rect.width(), rect.height(), shape.cornerRadius) }
            CropCanvas(modifier, rect, clip, color, shadowColor, ambientColor, elevation, enabled, alpha, path, hole, currentComposer, 0, 0)
        }
        restart.endRestartGroup()?.updateScope(
            ShapeContentLambda(modifier, rect, shape, clip, color, shadowColor, ambientColor, elevation, enabled, alpha, changed, changed1),
        )
    }

    /**
     * A canvas that draws the crop overlay of [rect] (ShadowLayerDraw): [shape] is the hole, [path]
     * holds the corner marks [cornerRadius] long.
     */
    @JvmStatic
    fun CropCanvas(
        modifier: Modifier, rect: CropRequest, clip: Boolean, color: Long, shadowColor: Long, ambientColor: Long,
        elevation: Float, enabled: Boolean, cornerRadius: Float, path: Path, shape: Shape, composer: Composer, changed: Int, changed1: Int,
    ) {
        val restart = composer.startRestartGroup(1797564530)
        composeIn(restart) {
            Canvas(modifier) {
                ShadowLayerDraw(rect, clip, color, shadowColor, ambientColor, elevation, enabled, cornerRadius, path, shape).invoke(app.draw.DrawScope(this))
            }
        }
        restart.endRestartGroup()?.updateScope(
            BorderedContentLambda(modifier, rect, clip, color, shadowColor, ambientColor, elevation, enabled, cornerRadius, path, shape, changed, changed1),
        )
    }

    /**
     * The remove tool's panel, composed in [composer]: a chip for each tool of [list] ([selected]
     * marked; a tap hands the tool to [onChange]), enabled while [enabled], and last the brush size
     * [value], whose tap runs [callback].
     */
    @JvmStatic
    fun ItemGridPanel(
        callback: Function0<*>, value: Float, enabled: Boolean, list: List<*>, selected: GridLayoutResult,
        onChange: Function1<Any?, *>, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        // The panel lies on the tool's black ground: the chips' labels are white.
        val colors = androidx.compose.material3.FilterChipDefaults.filterChipColors(labelColor = Color.White)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            list.forEach { tool ->
                FilterChip(tool == selected, { onChange(tool) }, { Text((tool as Enum<*>).name) }, enabled = enabled, colors = colors)
            }
            FilterChip(false, { callback() }, { Text(value.roundToInt().toString()) }, enabled = enabled, colors = colors)
        }
    }

    /**
     * One tool of the remove panel, composed in [composer]: [tool]'s name on [modifier] (which carries its tap), in
     * the accent colour when [selected], as ItemGridPanel names its chips.
     */
    @JvmStatic
    fun ToolListItem(modifier: Modifier, tool: GridLayoutResult, selected: Boolean, composer: Composer, changed: Int) = composeIn(composer) {
        Text(tool.name, modifier, color = if (selected) theme.AppColors.Accent else androidx.compose.ui.graphics.Color.White)
    }

    /**
     * The AI image screen's body, composed in [composer] (AvatarSaveAction is its restart scope): [title] over the
     * prompt of [context] (with Edit prompt when it may be edited), the image box (the tree's ImageBoxContent: while
     * [loading], with [loader] REVEAL or before any result, the photo [source] blurred under the progress, the last
     * result [overlay] or the preset's picture [placeholder] preferred, its text [progressMessage] when the server
     * gives none; else the before/after comparison of [source] and [result], a progress ring over it while
     * [loading]), the error when [failed], the comparison hint while [compareHint], "saved" once [saved], the bar of
     * [options]' presets when [presetBar] ([selected] marked: the tree's BottomBarContentRenderer), then
     * Regenerate, Save and Share. Every tap but Share ([context]) goes to [onIntent] (the tree's AiImageIntentHandler).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun EditorScreen(
        title: String, context: AiImageContext, loading: AiImageLoadingState, source: ResultBox, result: ResultBox,
        placeholder: ResultBox, overlay: ResultBox, progressMessage: String, presetBar: Boolean, failed: Boolean,
        options: ResultOptions, selected: PresetUiModel?, compareHint: Boolean, saved: Boolean, loader: LoaderSource?,
        onIntent: Function1<*, *>, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1503390441)
        composeIn(restart) {
            AiImageBody(
                title, context, loading, source.value as Uri, result.value as Uri?, placeholder.value as String?,
                overlay.value as Uri?, progressMessage, presetBar, failed, options, selected, compareHint, saved, loader,
                onIntent as (UiIntent) -> Unit,
            )
        }
        restart.endRestartGroup()?.updateScope(
            AvatarSaveAction(
                title, context, loading, source, result, placeholder, overlay, progressMessage, presetBar, failed, options,
                selected, compareHint, saved, loader, onIntent, changed,
            ) as (Composer, Int) -> Unit,
        )
    }

    /** The frame's hole: a rectangle of the frame's size with rounded corners, wherever it is drawn. */
    private class FrameShape(val width: Float, val height: Float, val radius: Float) : Shape {
        override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) =
            Outline.Rounded(RoundRect(0f, 0f, width, height, CornerRadius(radius)))
    }
}

/** What EditorScreen draws (the AI image result that the written screen drew). */
@Composable
private fun AiImageBody(
    title: String, context: AiImageContext, loading: AiImageLoadingState, source: Uri, result: Uri?, placeholder: String?,
    overlay: Uri?, progressMessage: String, presetBar: Boolean, failed: Boolean, options: ResultOptions,
    selected: PresetUiModel?, compareHint: Boolean, saved: Boolean, loader: LoaderSource?, onIntent: (UiIntent) -> Unit,
) {
    val progress = if (loading.statusText.isEmpty()) loading.copy(statusText = progressMessage) else loading
    val prompt = context.prompt
    Column(
        Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        BackTitleRow(title) { onIntent(ControlItem) }
        if (!prompt.isNullOrBlank()) {
            Text(prompt, color = Color.LightGray)
        }
        Box(Modifier.fillMaxWidth().weight(1f)) {
            ImageBoxContent(
                isVisible = loading.isLoading && (loader == LoaderSource.REVEAL || result == null),
                isEnabled = true,
                beforeImage = ImageRef(source),
                afterImage = result?.let { ImageRef(it) },
                imageUrl = ImageRef(source),
                shape = SliderStyle(RoundedCornerShape(16.dp)),
                onImageClick = onIntent,
                progressInfo = progress,
                isLoading = loading.isLoading,
                paddingValues = PaddingValues(0.dp),
                overlayImage = overlay?.let { ImageRef(it) },
                fallbackImageUrl = placeholder,
            )
            if (failed && !loading.isLoading) {
                Text(stringResource(R.string.ai_generation_error_title), color = Color(0xFFFF8A80), modifier = Modifier.align(Alignment.Center))
            }
        }
        if (compareHint && result != null && !loading.isLoading) {
            Text(stringResource(R.string.ai_image_compare_hint), color = Color.White)
        }
        if (saved) {
            Text(stringResource(R.string.ai_image_saved), color = Color(0xFFB9F6CA))
        }
        BottomBarContentRenderer(presetBar && options.presets.isNotEmpty(), context, options, selected, onIntent, loading)
            .invoke(currentComposer, 0)
        // A prompt's image: the first commit's bar, Edit prompt then Regenerate (CallbackAdapter kind 17 fills it).
        if (context.editablePrompt) {
            val bar = remember(onIntent) { ClickableItemList().also { CallbackAdapter(17, onIntent).invoke(it) } }
            ClickableItemBar(bar, !loading.isLoading)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (!context.editablePrompt) {
                Button(onClick = { onIntent(RegenerateAction) }, enabled = !loading.isLoading, modifier = Modifier.weight(1f).height(56.dp), contentPadding = PaddingValues(horizontal = 4.dp)) {
                    Text(stringResource(R.string.ai_image_regenerate))
                }
            }
            Button(onClick = { onIntent(SaveAction) }, enabled = !loading.isLoading && result != null && !saved, modifier = Modifier.weight(1f).height(56.dp), contentPadding = PaddingValues(horizontal = 4.dp)) {
                Text(stringResource(R.string.ai_image_save))
            }
            Button(onClick = context.share, enabled = !loading.isLoading && result != null, modifier = Modifier.weight(1f).height(56.dp), contentPadding = PaddingValues(horizontal = 4.dp)) {
                Text(stringResource(R.string.ai_image_share))
            }
        }
    }
}

/** A result's bottom bar of [items] (app.colorize.ClickableItemList): each its icon and label; a tap runs its action. */
@Composable
internal fun ClickableItemBar(items: ClickableItemList, enabled: Boolean) {
    val context = androidx.compose.ui.platform.LocalContext.current
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items.items.forEach { item ->
            Button(onClick = { item.onClick() }, enabled = enabled, modifier = Modifier.weight(1f).height(56.dp), contentPadding = PaddingValues(horizontal = 4.dp)) {
                androidx.compose.foundation.Image(
                    com.google.accompanist.drawablepainter.rememberDrawablePainter(androidx.core.content.ContextCompat.getDrawable(context, item.iconId)),
                    null, Modifier.padding(end = 6.dp).height(18.dp),
                )
                Text(stringResource(item.labelId))
            }
        }
    }
}
