package app.pager

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Scrolls the pager to [page] in [scope] (PhotoActionContinuation's caseSix: the presets pager to the preset handed in). */
fun PagerState.launchScrollTo(page: Int, scope: CoroutineScope): Job = scope.launch { scrollToPage(page) }
