package app.avatarui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.savingcontent.SavingContent

/** The image preview's saving overlay (EntryComposableProvider kind 2): while [visible], a dimmed screen that takes the taps, with [content] in its middle. */
@Composable
fun SavingOverlay(visible: Boolean, content: SavingContent) {
    if (!visible) return
    Box(
        Modifier.fillMaxSize().background(Color(0x99000000))
            .clickable(remember { MutableInteractionSource() }, indication = null) {},
        contentAlignment = Alignment.Center,
    ) {
        content.Content()
    }
}
