package app.beforeafter

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.messaging.MessagingUtils
import app.drawing.ContinueEvent
import app.drawing.ControlItem as ControlKind
import app.drawing.FilterEvent
import app.grid.GridConfig
import app.grid.SelectableGridItemRenderer
import app.media.MediaIntent
import app.paging.LazyItemSource
import app.ui5.ValueSlider
import banners.BannerItem
import banners.VideoBannerState
import coil.compose.AsyncImage
import tap.photo.boost.restoration.R
import theme.AppColors
import ui.model.MeContentUiModel

// The pieces ToolUiComponents' composables call by name: the banner carousel's cards, the
// toolbar's three slots, the compare editor's bars and body, and the Me grid's items.

/** One card per running job's banner: its image and title, then Retry, Play and Close. */
internal fun LazyListScope.carouselItems(
    state: VideoBannerState,
    onPlayClick: (BannerItem) -> Unit,
    onCloseClick: (BannerItem) -> Unit,
    onRetryClick: (BannerItem) -> Unit,
) {
    items(state.items) { item ->
        Row(
            modifier = Modifier
                .fillParentMaxWidth(0.9f)
                .clip(RoundedCornerShape(16.dp))
                .background(AppColors.CardBackground)
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(
                model = item.source.uri,
                contentDescription = null,
                modifier = Modifier.size(56.dp).clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = item.title.orEmpty(),
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                color = Color.White,
                fontSize = 13.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            IconButton(onClick = { onRetryClick(item) }) {
                Icon(Icons.Filled.Refresh, stringResource(R.string.me_content_retry), tint = Color.White)
            }
            IconButton(onClick = { onPlayClick(item) }) {
                Icon(Icons.Filled.PlayArrow, null, tint = Color.White)
            }
            IconButton(onClick = { onCloseClick(item) }) {
                Icon(Icons.Filled.Close, null, tint = Color.White)
            }
        }
    }
}

/**
 * The toolbar's slots: a back arrow at the start, the shown banner's title in the centre and a
 * close mark at the end; [sideItemSpacing] keeps the side items off the edges.
 */
@Composable
internal fun ConstraintLayoutScope.ToolbarContent(
    state: VideoBannerState,
    sideItemSpacing: Dp,
    onLeadingClick: () -> Unit,
    onCenterClick: () -> Unit,
    onTrailingClick: () -> Unit,
) {
    val (leading, center, trailing) = createRefs()
    IconButton(
        onClick = onLeadingClick,
        modifier = Modifier.constrainAs(leading) {
            start.linkTo(parent.start, sideItemSpacing)
            centerVerticallyTo(parent)
        },
    ) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = Color.White)
    }
    Text(
        text = state.items.getOrNull(state.currentIndex)?.title.orEmpty(),
        modifier = Modifier
            .clickable(onClick = onCenterClick)
            .constrainAs(center) { centerTo(parent) },
        color = Color.White,
        fontSize = 16.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
    IconButton(
        onClick = onTrailingClick,
        modifier = Modifier.constrainAs(trailing) {
            end.linkTo(parent.end, sideItemSpacing)
            centerVerticallyTo(parent)
        },
    ) {
        Icon(Icons.Filled.Close, null, tint = Color.White)
    }
}

/** The compare editor's title row. */
@Composable
internal fun EditorTopBar() {
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.tool_edit), color = Color.White, fontSize = 17.sp)
    }
}

/** The compare editor's bottom row: the button that applies the edit (a [ContinueEvent]). */
@Composable
internal fun EditorBottomBar(onIntent: (FilterEvent) -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        components.PrimaryButton(text = stringResource(R.string.editor_tool_apply), onClick = { onIntent(ContinueEvent.INSTANCE) })
    }
}

/**
 * A compare tool's screen with a title of its own (sharpen's UiHelpers.ImageComparison and smooth's
 * MiscUtils.ComparisonScreen): [title] over [body] (the compare editor's body with the tool's events) and Apply.
 */
@Composable
internal fun TitledCompareScreen(title: @Composable () -> Unit, onIntent: (FilterEvent) -> Unit, body: @Composable (PaddingValues) -> Unit) {
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        topBar = { Box(Modifier.fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) { title() } },
        bottomBar = { EditorBottomBar(onIntent) },
        content = body,
    )
}

/**
 * A tool's auto control (the first commit's ActionInvoker over its AutoControlItem / AutoLabelButton): [EditorContent]
 * draws it first in its controls row, before the control items, as the first commit's ToggleGroupContent draws its
 * toggle in that bar; none by default.
 */
internal val LocalAutoControl = staticCompositionLocalOf<(@Composable () -> Unit)?> { null }

/**
 * The compare editor's body (ComparePanel's, the blur tool's screen): the image with the mask over it while
 * [showMask] (hidden while comparing), where a finger paints the manual mask while the Manual control is chosen
 * (the first commit's brush canvas, at the brush size [imageScale]: the first commit's ToggleGroupContent takes
 * its brush from that size), a spinner while processing or saving, the compare button, the strength slider,
 * the first commit's brush-size bar at the image's left edge (MessagingUtils.controls, as ToggleGroupContent draws
 * it: hidden while Move is chosen; its drag's start and end are [onBrushDragStart] and [onBrushDragStop]) and one
 * item per control after the tool's auto control ([LocalAutoControl]) (chosen through the first commit's ActionRunner kind 0). Each tool hands
 * its own [onMaskPainted], [onSliderChanged] and [onBrushChanged] (the first commit's CallbackAdapter cases); a tool
 * whose view model takes other events for a chosen control (sharpen's, smooth's) passes [onControlChosen].
 */
@Composable
internal fun EditorContent(
    padding: PaddingValues,
    image: () -> ImageBitmap?,
    imageScale: Float,
    sliderValue: Float,
    isComparing: Boolean,
    controlItems: List<ControlKind>,
    selectedControl: ControlKind,
    isProcessing: Boolean,
    isSaving: Boolean,
    maskBitmap: ImageBitmap?,
    showMask: Boolean,
    onComparePressedChanged: (Boolean) -> Unit,
    onIntent: (FilterEvent) -> Unit,
    onControlChosen: (ControlKind) -> Unit = { ActionRunner(0, onIntent, it)() },
    onMaskPainted: (Bitmap) -> Unit,
    onSliderChanged: (Float) -> Unit,
    onBrushChanged: (Float) -> Unit,
    onBrushDragStart: Function0<*>,
    onBrushDragStop: Function0<*>,
) {
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            val bitmap = image()
            if (bitmap != null) {
                val description = stringResource(R.string.editor_tool_image)
                Box(Modifier.fillMaxSize().semantics { contentDescription = description }) {
                    ToolUiComponents.BitmapImage(bitmap, Modifier.fillMaxSize())
                    if (showMask && !isComparing && maskBitmap != null) {
                        ToolUiComponents.BitmapImage(maskBitmap, Modifier.fillMaxSize(), alpha = 0.5f)
                    }
                    if (selectedControl == ControlKind.Manual && !isComparing) {
                        MaskCanvas(bitmap.width, bitmap.height, imageScale, onMaskPainted)
                    }
                }
            }
            if (isProcessing || isSaving) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = AppColors.ProgressColor)
            }
            ToolUiComponents.CompareButton(
                modifier = Modifier.align(Alignment.BottomEnd).padding(12.dp),
                onToggle = onComparePressedChanged,
            )
            MessagingUtils.controls(
                imageScale, onBrushChanged, Modifier.align(Alignment.CenterStart), selectedControl != ControlKind.Move,
                onBrushDragStart, onBrushDragStop, currentComposer, 0,
            )
        }
        ValueSlider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            value = sliderValue,
            onValueChange = onSliderChanged,
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LocalAutoControl.current?.let { Box(Modifier.width(130.dp)) { it() } }
            controlItems.forEach { kind ->
                ToolUiComponents.ControlItem(kind, kind == selectedControl) { onControlChosen(kind) }
            }
        }
    }
}

/** The Me grid's cells: one [SelectableGridItemRenderer] item per loaded generation. */
@Suppress("UNCHECKED_CAST")
internal fun LazyGridScope.mediaGridItems(
    content: LazyItemSource<MeContentUiModel>,
    selectedIds: Set<*>,
    gridMetrics: GridConfig,
    onIntent: (MediaIntent) -> Unit,
    selectionMode: Boolean,
) {
    val renderer = SelectableGridItemRenderer(content, selectedIds as Set<MeContentUiModel>, gridMetrics, selectionMode, onIntent)
    items(content.itemCount) { index ->
        with(renderer) { invoke(index) }
    }
}

/**
 * The first commit's brush canvas (app.beforeafter.MaskedBox) over an image of [width] x [height] fitted
 * into the box (its fitted size at zoom 1, its top-left corner and its pixel size): it shows the stroke and hands
 * over its mask when the finger lifts.
 */
@Composable
private fun MaskCanvas(width: Int, height: Int, brushSize: Float, onMaskPainted: (Bitmap) -> Unit) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // The image is fitted into the box: the canvas maps the finger from the box onto the image's pixels.
        val boxWidth = constraints.maxWidth.toFloat()
        val boxHeight = constraints.maxHeight.toFloat()
        val scale = minOf(boxWidth / width, boxHeight / height)
        MaskedBox(
            Modifier, 1f, packed((boxWidth - width * scale) / 2, (boxHeight - height * scale) / 2),
            packed(width * scale, height * scale), packed(width.toFloat(), height.toFloat()), 2 * brushSize,
            STROKE_COLOR, { mask: Any? -> onMaskPainted(mask as Bitmap) }, currentComposer, 0,
        )
    }
}

/** The painted strokes over the preview: white at 35 %. */
private val STROKE_COLOR = Color.White.copy(alpha = 0.35f).value.toLong()

/** Two floats packed as the canvas takes its offsets and sizes (x or width high, y or height low). */
private fun packed(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
