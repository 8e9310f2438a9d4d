// The app's locale list (locale.LocaleWrapper) under the name the app-locale loader uses.
package localization

typealias LocaleListWrapper = locale.LocaleWrapper
