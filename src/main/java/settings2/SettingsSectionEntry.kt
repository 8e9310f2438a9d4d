/*
 * One settings row: its title, an arrow or replacement text, and an optional action.
 */
package settings2

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
data class SettingsSectionEntry(
    @param:StringRes val entryName: Int,
    val hasArrow: Boolean = true,
    @param:StringRes val arrowReplacementText: Int? = null,
    val action: SettingsAction? = null,
)
