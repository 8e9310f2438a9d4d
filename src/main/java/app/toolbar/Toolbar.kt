package app.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.state3.ResultBox
import app.state3.ResultGroup
import app.support.composeIn
import tap.photo.boost.restoration.R
import ui.model.PresetUiModel

/**
 * The AI avatars result's toolbar: the [style]'s name (a tap runs [onStyleClick]), More styles ([onStylesCategoryClick]),
 * the swap of the two photos ([onSwapClick]) and Generate ([onCreateClick]), enabled while [canGenerate] and the screen
 * is not [isNavAnimating]. Each holder holds its click.
 */
fun Toolbar(
    onStyleClick: ResultBox, onCreateClick: ResultBox, onSwapClick: ResultBox, canGenerate: Boolean,
    onStylesCategoryClick: ResultGroup, style: PresetUiModel?, isNavAnimating: Boolean, enableCrossfadeReflection: Boolean,
    onEvent: Function1<*, *>, composer: Composer, changed: Int,
) = composeIn(composer) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (style != null) ToolbarChip(style.name) { click(onStyleClick.value) }
        ToolbarChip(stringResource(R.string.ai_image_more_styles)) { click(onStylesCategoryClick.value) }
        ToolbarChip("⇄") { click(onSwapClick.value) }
        Button(onClick = { click(onCreateClick.value) }, enabled = canGenerate && !isNavAnimating) {
            Text(stringResource(R.string.generate))
        }
    }
}

private fun click(action: Any?) {
    (action as? Function0<*>)?.invoke()
}

@androidx.compose.runtime.Composable
private fun ToolbarChip(text: String, onClick: () -> Unit) {
    Text(
        text,
        Modifier.background(Color(0xFF2A2A2E), RoundedCornerShape(12.dp)).clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        color = Color.White,
    )
}
