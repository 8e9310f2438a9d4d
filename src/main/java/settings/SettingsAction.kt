// What a settings row does when tapped, under the name the settings-panel builder uses.
package settings

typealias SettingsAction = app.settings.SettingsEntryAction
