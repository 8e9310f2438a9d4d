package common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.AnalyticsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tap.photo.boost.restoration.R
import walkthrough.WalkThroughViewModel

/** A page of the walkthrough pager: its tag and title, and Continue to the next page (the last one finishes it). */
@Composable
fun WalkThroughPage(
    page: Int,
    scope: CoroutineScope,
    pagerState: PagerState,
    viewModel: WalkThroughViewModel,
    analytics: AnalyticsViewModel,
    onFinish: () -> Unit,
    shownPages: MutableIntState,
) {
    val (tag, title) = when (page) {
        0 -> R.string.walkthrough_tag_enhance to R.string.walkthrough_photo_enhancement_in_one_tap
        1 -> R.string.walkthrough_tag_colorize to R.string.walkthrough_restore_color_to_old_memories
        else -> R.string.walkthrough_tag_restore to R.string.walkthrough_fix_damaged_photos
    }
    Column(
        Modifier.fillMaxSize().background(theme.AppColors.Background).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Bottom),
    ) {
        Text(stringResource(tag), color = theme.AppColors.Accent, fontSize = 14.sp)
        Text(stringResource(title), color = Color.White, fontSize = 26.sp)
        Button(
            onClick = {
                analytics.logEvent("walkthrough_continue_clicked")
                if (page + 1 < pagerState.pageCount) {
                    shownPages.intValue = page + 1
                    scope.launch { pagerState.animateScrollToPage(page + 1) }
                } else {
                    onFinish()
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.walkthrough_continue)) }
    }
}
