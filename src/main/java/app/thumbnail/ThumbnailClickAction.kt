package app.thumbnail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The composed body of a batch gallery thumbnail's tap (ThumbnailItemContent): the modifier made clickable; a tap
 * scrolls the gallery's pager [pagerState] to the thumbnail's [position] in [scope].
 */
class ThumbnailClickAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val position: Int,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.clickable { scope.launch { pagerState.animateScrollToPage(position) } }
}
