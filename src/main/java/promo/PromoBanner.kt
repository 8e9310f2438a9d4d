// Home's promo banner above the gallery, as the first commit's FilterItemContent calls it.
package promo

import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.composeIn
import tap.photo.boost.restoration.R

/** A card across [modifier] that hands a tap to [onClick]. */
fun PromoBanner(modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) = composeIn(composer) {
    OutlinedCard(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.home_promo_banner), Modifier.padding(16.dp)) }
}
