// Another name under which the tree uses the app's class.
package settings2

typealias SettingsSectionEntry = app.settings.SettingsSectionEntry
