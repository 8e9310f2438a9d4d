/*
 * Renders one page of the Me pager: the page index picks a tab, the tab id picks the images or
 * videos paging source, and that source's refresh state picks between an empty-state sheet and a
 * thumbnail row. Thumbnail taps and the empty-state button both report through the same
 * SelectionEvent callback.
 */
package app.mescreen

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.compose.ui.unit.dp
import app.paging.LazyItemSource as LazyPagingItems
import actions.MediaTypeAction
import app.beforeafter.BottomSheetContent
import app.beforeafter.ToolUiComponents
import tap.photo.boost.restoration.R
import ui.model.MeContentUiModel

/** Pager body for the Me screen — picks the photos or videos paging source for the page and
 * shows either an empty state, when loading finished without items, or the thumbnail row. */
internal class MeScreenPageContent(
    private val tabs: List<MeTab>,
    private val imagesSource: LazyPagingItems<MeContentUiModel>,
    private val videosSource: LazyPagingItems<MeContentUiModel>,
    private val onThumbnailClick: (SelectionEvent) -> Unit,
    private val rowMod: Modifier,
    private val selectedThumbnails: Set<MeContentUiModel>,
    private val selectionEnabled: Boolean,
    private val rowSpacing: Float,
) : @Composable (PagerScope, Int) -> Unit {

    @Composable
    override fun invoke(p1: PagerScope, p2: Int) {
        val tabId = tabs[p2].id
        // Tab id 0 maps to images and 1 to videos; any other id falls back to images instead of
        // failing.
        val pageItems =
            when (tabId) {
                0 -> imagesSource
                1 -> videosSource
                else -> imagesSource
            }

        // Empty only once refresh has settled as NotLoading with zero items, so itemCount 0 with
        // refresh still Loading or in Error shows the row, not the empty sheet.
        val isEmpty = pageItems.loadState.refresh is LoadState.NotLoading && pageItems.itemCount == 0

        // Keyed on tab id and callback, so the action is rebuilt only when one of them changes,
        // not on every recomposition.
        val onNavigateToPreset = remember(tabId, onThumbnailClick) {
            MediaTypeAction(tabId, onThumbnailClick)
        }

        if (isEmpty) {

            // Any tab id other than 0 gets the video texts and icon here, while the source chosen
            // above treats unknown ids as images.
            val screenTitle =
                if (tabId == 0)
                    R.string.me_screen_image_empty_title
                else R.string.me_screen_video_empty_title
            val buttonTitle =
                if (tabId == 0)
                    R.string.me_screen_image_empty_button
                else R.string.me_screen_video_empty_button

            val icon =
                if (tabId == 0)
                    R.drawable.me_gallery
                else R.drawable.me_video

            BottomSheetContent(
                icon = icon,
                title = screenTitle,
                bottomBtnText = buttonTitle,
                onClick = onNavigateToPreset)
        } else {
            // rowSpacing is read as dp for the row's bottom padding.
            ToolUiComponents.ThumbnailRow(
                modifier = rowMod,
                content = pageItems,
                selectedIds = selectedThumbnails,
                selectionMode = selectionEnabled,
                bottomPadding = rowSpacing.dp,
                onIntent = onThumbnailClick
            )
        }
    }
}
