// The app's locale list, under the name the language pick (app/ui/gallery/DispatchingLambda kind 10) uses.
package locale

typealias AppLocales = LocaleWrapper
