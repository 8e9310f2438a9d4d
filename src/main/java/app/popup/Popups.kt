package app.popup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.support.composeIn

/** The dimmed background that home's popups (app/home2/PopupBackgroundLambda.kt, HomeDialogLambda.kt) stand on. */
object Popups {
    /**
     * The screen dimmed; a tap on it runs [onDismiss]. [content] (a composable lambda: box scope,
     * composer, changed) lies centered over it.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PopupBackgroundComponent(onDismiss: Function0<*>, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) {
            Box(
                Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f))
                    .clickable(remember { MutableInteractionSource() }, null) { onDismiss() }
                    .padding(24.dp),
                contentAlignment = Alignment.Center,
            ) {
                if (content is ComposableLambda) {
                    content.invoke(this, currentComposer, 0)
                } else {
                    (content as (BoxScope, Composer, Int) -> Unit).invoke(this, currentComposer, 0)
                }
            }
        }
}
