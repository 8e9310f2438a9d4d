package app.beforeafter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.messaging.MessagingUtils
import app.drawing.ContinueEvent
import app.drawing.ToggleGroupContent
import app.drawing.FilterEvent
import app.grid.GridConfig
import app.grid.SelectableGridItemRenderer
import app.media.MediaIntent
import app.paging.LazyItemSource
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

/** The compare editor's bottom row: the button that applies the edit (a [ContinueEvent]). */
@Composable
internal fun EditorBottomBar(onIntent: (FilterEvent) -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        components.PrimaryButton(text = stringResource(R.string.editor_tool_apply), onClick = { onIntent(ContinueEvent.INSTANCE) })
    }
}

/**
 * A compare tool's screen (sharpen's UiHelpers.ImageComparison, smooth's MiscUtils.ComparisonScreen, blur's
 * ToolUiComponents.ComparePanel): [title] over [body], the first commit's panel (ToggleGroupContent: the photo, its
 * mask and brush canvas, the brush-size bar, the strength slider with Compare, the auto toggle and the controls) as
 * the scaffold's content, and Apply.
 */
@Composable
internal fun TitledCompareScreen(title: @Composable () -> Unit, onIntent: (FilterEvent) -> Unit, body: ToggleGroupContent) {
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        topBar = { Box(Modifier.fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) { title() } },
        bottomBar = { EditorBottomBar(onIntent) },
    ) { padding -> body(padding, currentComposer, 0) }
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
