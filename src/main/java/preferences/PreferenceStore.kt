package preferences

typealias PreferenceStore = devconfig.PreferenceStore
