/*
 * Titled group of settings entries; the title is a string resource.
 */
package settings2

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
data class SettingsSection(
    @StringRes val sectionName: Int,
    val entries: List<SettingsSectionEntry>,
)
