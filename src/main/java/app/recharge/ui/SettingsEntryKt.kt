/*
 * Draws a settings screen. `SettingsScreen` builds a `Scaffold` with a top bar and a lazy column
 * holding, in order, a header, an optional subheader, a spacer, one `SettingsEntry` row per list
 * element, an optional version label and a closing spacer. Each row shows the entry name, then a
 * trailing element chosen from the entry's flags: an arrow with optional trailing text, a switch,
 * or replacement text. Row taps and switch changes both pass the entry to the same `onClick`. The
 * `Function1` overload casts the callback and forwards it to the composable through `composeIn`.
 */
package app.recharge.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.beforeafter.StyledText
import app.settings.SettingsSectionEntry
import insets.screenPadding
import tap.photo.boost.restoration.R
import text.resolveText
import theme.ColorTokens
import v3.r_2

/**
 * Start and vertical padding only, with no end padding; it is exposed through `itemModifier`.
 */
val SettingsItemPadding: Modifier = Modifier.padding(start = 14.dp, top = 12.dp, bottom = 12.dp)

/**
 * `sizeMinusOne` is the index of the last row and decides the dividers. For a list of 3 it is 2:
 * row 0 gets a top divider and an inset bottom divider, row 1 an inset one, and row 2 a full-width
 * one. A single-entry list gets both a top divider and a full-width bottom divider.
 */
@Composable
fun SettingsEntry(
    index: Int,
    entry: SettingsSectionEntry,
    sizeMinusOne: Int,
    onClick: (SettingsSectionEntry) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().background(ColorTokens.entryBackground)) {
        // Only the first row draws a top divider, which closes the top of the section.
        if (index == 0) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = ColorTokens.divider
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().then(
                // Only entries that carry an action react to taps
                if (entry.action != null) {
                    Modifier.composed { clickable { onClick(entry) } }
                } else {
                    Modifier
                }
            ),
            verticalAlignment = Alignment.CenterVertically

        ) {

            StyledText(
                text = entry.entryNameTextRes.resolveText(),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                color = r_2.e,
            )
            // The weighted spacer takes the leftover width, pushing the trailing element to the
            // row's end.
            Spacer(modifier = Modifier.weight(1f))
            // The arrow is checked first, so an entry with both `hasArrow` and `hasToggle` set
            // shows the arrow and no switch.
            if (entry.hasArrow) {
                // Trailing text is shown only next to an arrow.
                entry.trailingText?.let { value ->
                    StyledText(
                        text = value,
                        modifier = Modifier.padding(end = 8.dp),
                        color = ColorTokens.secondaryText,
                    )
                }
                // A null content description marks the arrow as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(id = R.drawable.next),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 16.dp),
                )
            } else {
                if (entry.hasToggle) {
                    // The switch shows `entry.toggleValue`, and its callback discards the
                    // requested boolean. The switch therefore changes only when `onClick` leads to
                    // an updated entry being recomposed.
                    Switch(
                        checked = entry.toggleValue,
                        onCheckedChange = { onClick(entry) },
                        modifier = Modifier.padding(end = 8.dp)
                    )
                } else {
                    if (entry.hasArrow) {
                        throw IllegalStateException("Can't obtain entrySubText when you have an arrow, choose only one")
                    }
                    if (entry.hasToggle) {
                        throw IllegalStateException("Can't obtain entrySubText when you have an arrow, choose only one")
                    }
                    // An explicit string wins over a string resource. If neither is set,
                    // composition throws `IllegalStateException`.
                    val replacementText = entry.arrowReplacementText ?: entry.arrowReplacementTextRes?.let { stringResource(it) }
                        ?: throw IllegalStateException("Please provide arrowReplacementText string or include an arrow")
                    StyledText(
                        text = replacementText,
                        modifier = Modifier.padding(end = 16.dp),
                        color = r_2.e,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
        // The last row's bottom divider spans the full width to close the section.
        if (index == sizeMinusOne) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = ColorTokens.divider
            )
        } else {
            // Rows in between use a divider inset by 16dp, matching the start padding of the entry
            // text.
            Divider(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
                color = ColorTokens.divider
            )
        }
    }
}

@Composable
fun SettingsScreen(
    versionName: String,
    @StringRes headerHeader: Int,
    subHeader: String?,
    onBackClick: () -> Unit,
    settingsList: MutableList<SettingsSectionEntry>,
    onClick: (SettingsSectionEntry) -> Unit,
    condition: Boolean,
) {
    // The padding the `Scaffold` supplies is applied to the list so its items start below the top
    // bar.
    Scaffold(modifier = Modifier.fillMaxSize().screenPadding(),
        topBar = {
            SettingsTopBar(
                onBackClick = onBackClick,
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            horizontalAlignment = Alignment.CenterHorizontally,
            contentPadding = PaddingValues(
                horizontal = 16.dp,
            )
        ) {

            item {
                StyledText(
                    text = stringResource(id = headerHeader),
                    modifier = Modifier,
                    color = r_2.e,
                )
            }
            // The subheader item exists only when a non-null subheader is passed.
            subHeader?.let { value ->
                item {
                    StyledText(
                        text = value,
                        modifier = Modifier,
                        color = ColorTokens.secondaryText,
                    )
                }
            }
            item {
                Spacer(
                    modifier = Modifier.fillMaxWidth().height(12.dp)
                )
            }
            // `sizeMinusOne` comes from the same list being iterated, so the last index always
            // matches. An empty list adds no rows and no dividers.
            itemsIndexed(settingsList) { index, entry ->
                SettingsEntry(
                    index = index,
                    entry = entry,
                    sizeMinusOne = settingsList.size - 1,
                    onClick = onClick,
                )
            }
            // `condition` decides whether the version label is added at all.
            if (condition) {
                item {
                    StyledText(
                        text = versionName,
                        modifier = Modifier.padding(top = 12.dp),
                        color = ColorTokens.secondaryText,
                    )
                }
            }
            item {
                Spacer(
                    modifier = Modifier.fillMaxWidth().height(12.dp)
                )
            }
        }
    }
}

/** A settings section header's padding, under the name the panel lambdas read it by. */
val itemModifier: Modifier get() = SettingsItemPadding

/** [SettingsEntry] as the panel lambdas call it, with their composer. */
@Suppress("UNCHECKED_CAST")
@JvmName("SettingsEntryIn")
fun SettingsEntry(index: Int, entry: SettingsSectionEntry, sizeMinusOne: Int, onClick: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.support.composeIn(composer) { SettingsEntry(index, entry, sizeMinusOne, onClick as (SettingsSectionEntry) -> Unit) }
