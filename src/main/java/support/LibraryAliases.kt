// The settings' view model under the name ActionHandler's feedback kind takes it by (its links: web.BaseDomainConfig).
package support

typealias SupportViewModel = app.settings.SettingsViewModel
