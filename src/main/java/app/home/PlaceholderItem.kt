/*
 * Stateless content that ignores its AnimatedVisibilityScope and only calls
 * AppUtils.ShowPlaceholder.
 */
package app.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.common.AppUtils

object PlaceholderItem {
    @Composable
    operator fun invoke(animatedScope: AnimatedVisibilityScope) {
        AppUtils.ShowPlaceholder()
    }
}
