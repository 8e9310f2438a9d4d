package app.upsell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.PremiumUpsellComponents
import tap.photo.boost.restoration.R

/**
 * The premium upsell sheet: what premium unlocks, saving without ads (the primary button) or with
 * an ad (the secondary one), and a close that dismisses it.
 */
@Composable
fun UpsellDialogContent(onDismiss: () -> Unit, onSaveWithAd: () -> Unit, onSaveWithoutAd: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(PremiumUpsellComponents.AccentColor, PremiumUpsellComponents.ContentPadding)
            .navigationBarsPadding()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.upsell_close), color = Color.White)
        }
        PremiumUpsellComponents.PremiumBenefits()
        PremiumUpsellComponents.PrimaryActionButton(onSaveWithoutAd)
        PremiumUpsellComponents.SecondaryActionButton(onSaveWithAd)
    }
}
