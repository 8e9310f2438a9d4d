package talnerix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.gallery.GenderOptionItem
import gender.UserGender
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

/** An AI avatars theme: its name over its presets (AiPresetThemeContent); a tap on a preset picks it. */
@Composable
fun TalneRixThemeScreen(
    theme: AiPresetThemeModel?, onBack: () -> Unit, gender: UserGender? = null, onGenderClick: (() -> Unit)? = null,
    onAiPresetClick: (AiPresetModel) -> Unit,
) {
    Column(
        Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
            }
            Text(theme?.name.orEmpty(), Modifier.weight(1f), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            // The gender the presets are chosen for (the tree's profile gender chip, selected); a tap opens the gender pick.
            if (gender != null && onGenderClick != null) {
                GenderOptionItem(Modifier, stringResource(gender.prefixRes) + " " + stringResource(gender.nameRes), true, onGenderClick)
            }
        }
        // The theme's presets: the tree's scaffold content for the theme.
        AiPresetThemeContent(theme, onAiPresetClick)(PaddingValues(0.dp))
    }
}
