// The fading visibility the AI avatars theme content calls under this shrunk package: Compose's AnimatedVisibility
// with a fade in and a fade out.
package com.google.android.gms.internal.measurement

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [content] fades in when it becomes [visible] and out when it stops being. */
@Composable
fun AnimatedVisibilityFadeComponent(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) = AnimatedVisibility(visible, modifier, fadeIn(), fadeOut(), content = content)
