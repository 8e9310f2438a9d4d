/*
 * Returns a composable lambda that takes padding values and builds a box filling the space inside
 * that padding over a fixed background colour. Inside the box, the theme's preset items and the
 * click callback are passed on only while the theme and its item list are both present.
 */
package talnerix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.misc.ValueHolder
import com.google.android.gms.internal.measurement.AnimatedVisibilityFadeComponent
import com.google.android.gms.internal.measurement.u1_2
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

// Scaffold content: the preset list fades in once the theme has items.
fun AiPresetThemeContent(
    presetTheme: AiPresetThemeModel?,
    onAiPresetClick: (AiPresetModel) -> Unit
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(androidx.compose.ui.graphics.Color(p0.q_2.b.toULong()))
    ) {
        // Visible is false when presetTheme is null or its items are null, so a missing theme
        // shows nothing.
        AnimatedVisibilityFadeComponent(visible = presetTheme?.items != null) {
            u1_2.b(ValueHolder(presetTheme!!.items!!), onAiPresetClick)
        }
    }
}
