// The tree's other name of the preference store (the dynamic tool's usage count and first save).
package app.work

typealias PreferenceStore = devconfig.PreferenceStore
