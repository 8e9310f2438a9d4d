package restorationui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.enhance.ui.rememberPicture
import enhanceui.EnhanceSelectionRow
import selection.EnhanceSelection
import stable.StableValue
import tap.photo.boost.restoration.R

/**
 * The enhance screen over the picked photo while it is enhanced: the photo, the choices (enhance or
 * colorize), the ad note for free users when an ad comes first ([showAdOffer]), and Close ([onBack]).
 */
@Composable
fun RestorationScreen(
    isPremium: Boolean,
    image: StableValue<Uri>,
    showAdOffer: Boolean,
    selection: EnhanceSelection?,
    onSelectionChange: (EnhanceSelection?) -> Unit,
    onBack: () -> Unit,
) {
    val picture = rememberPicture(image.value, 1024)
    Column(
        Modifier.fillMaxSize().background(Color(0xFF101014)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.enhance_dialog_close), color = Color.LightGray) }
        if (picture != null) {
            androidx.compose.foundation.Image(picture.asImageBitmap(), null, Modifier.fillMaxWidth().aspectRatio(1f))
        }
        EnhanceSelectionRow(selection, onSelectionChange)
        if (!isPremium && showAdOffer) Text(stringResource(R.string.enhance_dialog_watch_ad), color = Color.LightGray)
    }
}
