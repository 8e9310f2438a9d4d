/*
 * Builds the settings screen in Compose: a Scaffold whose top bar carries the back action, with a
 * body that ScaffoldContent produces from the section list. RowFragment draws a single entry: a
 * label, then either an arrow or a trailing text on the right, with dividers placed by its index.
 * The entry is tappable only when it has a click value. The later SettingsScreen overload takes a
 * StableList and forwards its items, wrapped in a holder, so both entry points share the first
 * layout.
 */
package app.navigation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.misc.ObjectHolder
import app.ui.theme.backgroundColor
import app.ui.theme.dividerColor
import app.navigation.screens.ScaffoldContent
import app.util.SettingInfo
import app.settings.SettingsItem
import app.settings.SettingsSection
import androidx.compose.foundation.layout.PaddingValues
import tap.photo.boost.restoration.R

/**
 * Only onBackClick goes to the top bar; the section list, click handler, enhance flag and both
 * version values all go into ScaffoldContent.
 */
@Composable
fun SettingsScreen(
    versionName: String,
    scfrVersion: Int,
    onBackClick: () -> Unit,
    settingsList: ObjectHolder<List<SettingsSection>>,
    onClick: (SettingsItem) -> Unit,
    canBeEnhanced: Boolean
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                navIcon = onBackClick
            )
        },
        content = ScaffoldContent(settingsList, onClick, canBeEnhanced, versionName, scfrVersion) as @Composable (PaddingValues) -> Unit,
    )
}
@Composable
fun RowFragment(
    indexInSettings: Int,
    settingInfo: SettingInfo,
    selectedIndex: Int,
    onItemClick: (Int) -> Unit,
){
    // Stacks three parts: an optional top divider, the row box, and one bottom divider.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
    ) {
        // Only the entry at index 0 gets a divider above it, and every row supplies its own bottom
        // divider, so rows never show a doubled line between them.
        if (indexInSettings == 0) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = dividerColor
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    // Only entries with a click target react to taps
                    if (settingInfo.isClickable != null) {
                        // The value of isClickable is what onItemClick receives, so an entry whose
                        // isClickable is 3 calls onItemClick(3).
                        Modifier.composed { Modifier.clickable { onItemClick(settingInfo.isClickable) } }
                    } else {
                        Modifier
                    }
                ),
        ) {
            // The label starts 16.dp from the left, which is the same inset the indented bottom
            // divider uses.
            Text(
                text = stringResource(settingInfo.name),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
            )
            // The right side shows either the arrow image or a replacement text, never both.
            if (settingInfo.hasArrow) {
                Image(
                    painter = painterResource(id = R.drawable.right_arrow),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterEnd).padding(end = 16.dp)
                )
            } else {
                check(!settingInfo.hasArrow) { "Can't obtain entrySubText when you have an arrow, choose only one" }
                // Without an arrow, arrowReplacementText must be set; if it is null, error()
                // throws IllegalStateException during composition.
                val arrowReplacementText = settingInfo.arrowReplacementText
                    ?: error("Please provide arrowReplacementText string res or include an arrow")
                Text(
                    text = stringResource(arrowReplacementText),
                    modifier = Modifier.align(Alignment.CenterEnd).padding(end = 16.dp)
                )
            }
        }
        // The last entry gets a full-width divider, the others an indented one
        if (indexInSettings == selectedIndex) {
            // With selectedIndex 4, the entry at index 4 gets this full-width line, while entries
            // 0 to 3 get the divider that starts 16.dp in.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = dividerColor
            )
        } else {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                color = dividerColor,
            )
        }
    }
}


/**
 * Pads 14.dp at the start and 12.dp at the top and bottom, and leaves no padding at the end.
 */
val screenPadding = Modifier.padding(start = 14.dp, top = 12.dp, end = 0.dp, bottom = 12.dp)

/** The settings screen over a stable list of sections (the settings kind of ScreenNavEntry). */
@Composable
fun SettingsScreen(
    versionName: String,
    scfrVersion: Int,
    onBackClick: () -> Unit,
    settingsList: stable.StableList<SettingsSection>,
    onClick: (SettingsItem) -> Unit,
    canBeEnhanced: Boolean
) = SettingsScreen(versionName, scfrVersion, onBackClick, common.ImmutableHolder(settingsList.items), onClick, canBeEnhanced)
