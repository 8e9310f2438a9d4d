package app.compose.ui

import androidx.compose.runtime.Composable

/**
 * An item shown through a fade-in/fade-out animation, drawn by [transition].
 */
data class FadeInFadeOutAnimationItem(
    val key: Any? = null,
    val transition: @Composable () -> Unit
)
