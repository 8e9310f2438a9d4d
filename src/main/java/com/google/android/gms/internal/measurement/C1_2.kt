// App composables and Compose calls the tree makes under this shrunk name (an R8-merged class; the
// package is the shrinker's): the fading visibility. Lowered callers pass the composer and flags;
// composable callers don't.
package com.google.android.gms.internal.measurement

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.editor.asFunction
import app.editor.lowered

object C1_2 {
    /** The content fades in while [visible] and fades out when it turns false. */
    @Composable
    @JvmStatic
    @JvmName("fadingVisibility")
    fun b(modifier: Modifier?, visible: Boolean, content: @Composable AnimatedVisibilityScope.() -> Unit) {
        AnimatedVisibility(visible, modifier ?: Modifier, enter = fadeIn(), exit = fadeOut(), content = content)
    }

    /** The fading visibility from lowered code; default bit 1 is the plain modifier. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(modifier: Modifier?, visible: Boolean, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) =
        lowered(composer, 0) {
            b(if (defaults and 1 != 0) null else modifier, visible, asFunction<@Composable AnimatedVisibilityScope.() -> Unit>(content))
        }
}
