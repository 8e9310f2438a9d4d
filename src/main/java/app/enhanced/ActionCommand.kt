package app.enhanced

/** The enhanced-images screen's back-stack entry, whose arguments EnhanceCollector reads by name. */
typealias ActionCommand = androidx.navigation.NavBackStackEntry
