// Another name under which the tree uses the app's class: the settings screen's view model (the role of the
// left-out settings2/SettingsViewModel.kt, held by app.settings.SettingsViewModel).
package settings2

typealias SettingsViewModel = app.settings.SettingsViewModel
