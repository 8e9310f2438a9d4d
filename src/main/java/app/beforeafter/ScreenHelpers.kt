// The preset items that the first commit's lazy-list item contents (app/effects/ListItemContent.java, ListItemSection.java)
// call under app.beforeafter.ScreenHelpersKt: the looks screen's preset tile (app.preload.PresetTile) under their names.
package app.beforeafter

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tap.photo.boost.restoration.R
import androidx.compose.ui.Modifier
import app.codec.AbstractDecoder
import app.encoding.PlayerComposables
import app.preload.PresetTile
import app.state3.ResultBox
import app.support.composeIn
import ui.model.PresetUiModel

/**
 * A selectable preset item (ListItemContent mode 0), composed in [composer]: the preset's tile of the packed
 * DpSize [size], framed while [selected]; a tap runs [onItemClick]. The tile shows at once: the reveal's
 * timings and [onClick], the callback shared by the list's items, are not used by this drawing.
 */
fun AnimatedPresetItem(
    modifier: Modifier?, preset: PresetUiModel, size: Long, selected: Boolean, durationMillis: Int, revealDurationMillis: Long,
    fadeDurationMillis: Long, onClick: Function0<*>, onItemClick: Function0<*>, composer: Composer, changed: Int,
) = composeIn(composer) {
    PresetTile(preset, size, selected, null, modifier ?: Modifier) { onItemClick.invoke() }
}

/**
 * A preset's preview card (ListItemContent mode 1, home's AI video tab), composed in [composer]: the looks
 * screen's video item, the clip played by the player in [player] (none: no clip) over the preset's name.
 */
fun HomePreviewCard(modifier: Modifier?, preset: PresetUiModel, size: Long, player: ResultBox?, onClick: Function0<*>, composer: Composer, changed: Int) =
    PlayerComposables.PlayerItem(modifier, preset, size, player, onClick, composer, changed)

/** A preset's button (ListItemSection, home's AI image tab), composed in [composer]: the looks screen's preset item. */
fun PresetButton(changed: Int, size: Long, composer: Composer, onClick: Function0<*>, modifier: Modifier?, preset: PresetUiModel) =
    AbstractDecoder.PresetItem(changed, size, composer, onClick, modifier, preset)

/**
 * Home's top bar (the first commit's app/home2/ComposableContentLambda draws it), composed in [composer]: the title,
 * with the count of finished generations not looked at yet ([unseen]) while there are some, the user's [boosts], the
 * plan's crown below the top plan ([level]; its tap hands OnCrownClick to [onIntent]) and the settings (OnOpenTalneRix),
 * after the user's chosen photo ([photoName], HomeViewModel's headerText: the URI of a device photo) as a small round
 * image while there is one. [firstSession] (home opened from the walkthrough) shows nothing here. Restarted by
 * app.banner.ComposeWrapper.
 */
@Suppress("UNCHECKED_CAST")
fun PremiumTierCard(
    level: paywall.PaywallLevel, firstSession: Boolean, boosts: Int, photoName: String?, unseen: Int, onIntent: Function1<*, *>,
    composer: Composer, changed: Int,
) {
    val scope = composer.startRestartGroup(-1_993_262_815)
    composeIn(scope) { TopBarRow(level, boosts, photoName, unseen, onIntent as (Any?) -> Any?) }
    // Restarted by the first commit's app.banner.ComposeWrapper mode 0.
    scope.endRestartGroup()?.updateScope(
        app.banner.ComposeWrapper(level, firstSession, boosts, photoName, unseen, onIntent, changed) as (Composer, Int) -> Unit,
    )
}

@androidx.compose.runtime.Composable
private fun TopBarRow(level: paywall.PaywallLevel, boosts: Int, photo: String?, unseen: Int, intent: (Any?) -> Any?) {
    androidx.compose.foundation.layout.Row(
        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        if (photo != null) {
            coil.compose.AsyncImage(
                model = android.net.Uri.parse(photo), contentDescription = null, contentScale = androidx.compose.ui.layout.ContentScale.Crop,
                modifier = Modifier.padding(end = 8.dp).size(32.dp).clip(androidx.compose.foundation.shape.CircleShape).testTag(HEADER_PHOTO_TAG),
            )
        }
        Text(
            stringResource(R.string.home_tab_title_home), style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.padding(end = 8.dp), color = androidx.compose.ui.graphics.Color.White,
        )
        if (unseen > 0) Badge { Text("$unseen") }
        // White on home's black Scaffold.
        val onBlack = androidx.compose.material3.ButtonDefaults.textButtonColors(contentColor = androidx.compose.ui.graphics.Color.White)
        androidx.compose.foundation.layout.Spacer(Modifier.weight(1f))
        Text(stringResource(R.string.home_boosts_count, boosts), modifier = Modifier.padding(end = 8.dp), color = androidx.compose.ui.graphics.Color.White)
        if (!level.isSuperPremium()) {
            TextButton(onClick = { intent(app.compose.route.OnCrownClick) }, colors = onBlack) { Text(stringResource(R.string.home_crown)) }
        }
        TextButton(onClick = { intent(app.compose.route.OnOpenTalneRix) }, colors = onBlack) { Text(stringResource(R.string.settings_title)) }
    }
}

/** The test tag of the top bar's photo (it has no text to find it by). */
internal const val HEADER_PHOTO_TAG = "home_header_photo"
