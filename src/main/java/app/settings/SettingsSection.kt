/*
 * One settings group: a string resource for its title and its ordered rows.
 */
package app.settings

data class SettingsSection(
    val sectionName: Int,
    val entries: List<SettingsSectionEntry>
)
