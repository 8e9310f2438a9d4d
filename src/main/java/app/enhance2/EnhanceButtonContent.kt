/*
 * Defines composable content lambdas for reuse. Three of them draw one image resource centred in
 * the Box that hosts them. The fourth fills its animated-visibility content with a translucent
 * black layer. Each lambda has a receiver scope, so it can only run inside a matching Box or
 * AnimatedVisibility content slot.
 */
package app.enhance2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui.image.AppImage

val enhanceButtonWithIcon2: @Composable BoxScope.() -> Unit = {
    Row(modifier = Modifier.align(Alignment.Center)) {
        // Only the Row is centred, and the image sits inside it. The null content description
        // leaves the image with no accessibility label.
        AppImage(painterResource(2131231312), null)
    }
}

val enhanceButtonWithIcon: @Composable BoxScope.() -> Unit = {
    AppImage(painterResource(2131231276), null, Modifier.align(Alignment.Center))
}

/**
 * Draws the same resource, centred the same way, as enhanceButtonWithIcon.
 */
val enhanceButtonWithIconAlt: @Composable BoxScope.() -> Unit = {
    AppImage(painterResource(2131231276), null, Modifier.align(Alignment.Center))
}

// Translucent black overlay shown while the fade is visible
val fadeContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(Modifier.background(Color.Black.copy(alpha = 0.85f)))
}
