// The tree's other name of the preference store (the analytics event limit's preferences, app.dispatch6.Dispatcher kind 9).
package app.prefs

typealias PreferenceStore = devconfig.PreferenceStore
