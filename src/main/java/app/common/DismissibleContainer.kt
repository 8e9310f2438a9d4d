// The dismissible overlay that ComposeUtils.showDismissible draws: SupportUtils.ConditionalContainer's
// look (a full-screen 80% black scrim that takes the taps, back pressed = the click, the content
// centred on it) as a Kotlin composable, and its close content. SupportUtils.kt itself (an R8 merge of
// some 20 roles) is out of the build.
package app.common

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The scrim with [content] over it; a tap on the scrim or back runs [onDismiss] (when given). */
@Composable
fun ConditionalContainer(onDismiss: (() -> Unit)?, content: @Composable BoxScope.() -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.8f))
            .clickable(interactionSource, indication = null) { onDismiss?.invoke() },
        contentAlignment = Alignment.Center,
        content = content
    )
    if (onDismiss != null) {
        BackHandler(onBack = onDismiss)
    }
}

/** The overlay's close button (top end), which runs [onDismiss]. */
@Composable
fun BoxScope.DismissContent(onDismiss: () -> Unit) {
    IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd).padding(16.dp)) {
        Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.White)
    }
}
