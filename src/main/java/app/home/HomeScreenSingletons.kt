package app.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/** Home's entry's content lambdas that capture nothing. */
object HomeScreenSingletons {
    /** The dimmed full-screen loader over home while an AI video starts (the entry fades it in and out). */
    val loadingContent: @Composable AnimatedVisibilityScope.() -> Unit = { loading.LoadingOverlay() }
}
