// The settings list's pieces that its lowered lambdas call by name.
@file:JvmName("SettingsEntryRows")

package app.navigation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed as composedModifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.recharge.ui.SettingsEntry
import app.settings.SettingsSectionEntry
import app.support.composeIn

/** The padding of a section's title above its rows (and of the version caption). */
val sectionTitleModifier: Modifier = Modifier.padding(start = 16.dp, top = 20.dp, bottom = 8.dp)

/**
 * Row [index] of a section whose last row is [lastIndex]: the entry's title and its arrow, toggle or
 * text (SettingsEntry); a tap hands the entry to [onClick].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SettingsEntryRow(index: Int, entry: SettingsSectionEntry, lastIndex: Int, onClick: Function1<*, *>, composer: Composer, changed: Int) =
    composeIn(composer) {
        SettingsEntry(index, entry, lastIndex, onClick as (SettingsSectionEntry) -> Unit)
    }

/** A composed modifier whose factory is a lowered lambda (modifier, composer, changed). */
@Suppress("UNCHECKED_CAST")
fun Modifier.composed(factory: (Modifier, Composer, Int) -> Modifier): Modifier =
    composedModifier(factory = factory as @Composable Modifier.() -> Modifier)
