package enhanceui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import selection.EnhanceSelection
import stable.StableValue
import tap.photo.boost.restoration.R

/** The choices' labels on the enhance screens. */
internal val EnhanceSelection.label: Int
    get() = when (this) {
        EnhanceSelection.ENHANCE -> R.string.enhance_dialog_option_enhance
        EnhanceSelection.COLORIZE -> R.string.tool_colorize
    }

/** Enhance or colorize: the row of choices, the picked one marked. */
@Composable
internal fun EnhanceSelectionRow(selection: EnhanceSelection?, onSelectionChange: (EnhanceSelection?) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        EnhanceSelection.entries.forEach { option ->
            Text(
                stringResource(option.label),
                Modifier.background(if (option == selection) Color(0xFF3D7CFF) else Color(0xFF3A3A44), RoundedCornerShape(12.dp))
                    .clickable { onSelectionChange(if (option == selection) null else option) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = Color.White,
            )
        }
    }
}

/**
 * The enhance dialog over the picked photo: the choices, then enhance (after an ad when [showAdOffer]);
 * when the run failed, its message and "Choose another photo" ([onChangePhoto]) in place of the start.
 */
@Composable
fun EnhanceDialog(
    image: StableValue<Uri>,
    showAdOffer: Boolean,
    isFailed: Boolean,
    selection: EnhanceSelection?,
    onSelectionChange: (EnhanceSelection?) -> Unit,
    errorMessage: String?,
    onBack: () -> Unit,
    onStart: () -> Unit,
    onChangePhoto: () -> Unit,
    onWatchAd: () -> Unit,
    isPremium: Boolean,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (isFailed) {
            Column(
                Modifier.fillMaxWidth().background(Color(0xFF1C1C22), RoundedCornerShape(16.dp)).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(stringResource(R.string.enhance_error_title), color = Color.White)
                Text(errorMessage ?: stringResource(R.string.enhance_error_message), color = Color.LightGray)
                Button(onClick = onChangePhoto, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.face_error_continue)) }
            }
        } else {
            EnhanceSelectionRow(selection, onSelectionChange)
            app.enhance.ui.EnhanceDialog(image.value, showAdOffer, onBack, onStart, onWatchAd, onWatchAd, isPremium)
        }
    }
}
