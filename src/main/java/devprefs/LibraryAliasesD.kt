// Another name under which the tree uses the app's class.
package devprefs

typealias PreferenceStore = devconfig.PreferenceStore
