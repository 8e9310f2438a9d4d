package app.modifier

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/** A placeholder's shimmer: the content fades between 40% and full opacity, once a second. */
fun androidx.compose.ui.Modifier.shimmer(): androidx.compose.ui.Modifier = composed {
    val alpha = rememberInfiniteTransition(label = "shimmer")
        .animateFloat(0.4f, 1f, infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Reverse), label = "shimmer")
    graphicsLayer { this.alpha = alpha.value }
}
