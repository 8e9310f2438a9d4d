package app.upsell

import androidx.compose.runtime.Composable
import app.ui2.PremiumUpsellComponents

/**
 * The save upsell of the "variant_a" group (EntryComposableProvider kind 0): dismiss, save with an ad, upgrade. The
 * tree holds no other drawing of this variant, so it shows the save upsell's sheet with the same three answers.
 */
@Composable
fun VariantUpsellDialog(onDismiss: () -> Any?, onWatchAd: () -> Any?, onUpgrade: () -> Any?) =
    PremiumUpsellComponents.UpsellDialog(onDismiss, onWatchAd, onUpgrade)
