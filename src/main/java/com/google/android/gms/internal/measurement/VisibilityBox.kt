// A box that shows its content only while visible, under the name the bottom bar's image area calls.
package com.google.android.gms.internal.measurement

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [content] shows while [visible], fading in and out. */
@Composable
fun VisibilityBox(modifier: Modifier, visible: Boolean, content: @Composable () -> Unit) =
    AnimatedVisibility(visible, modifier) { content() }
