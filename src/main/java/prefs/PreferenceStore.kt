package prefs

typealias PreferenceStore = devconfig.PreferenceStore
