// The name under which the settings list's lowered lambdas use a settings row.
package app.settings

typealias SettingsItem = SettingsSectionEntry
