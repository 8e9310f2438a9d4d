package app.enhanced

/** The enhanced-images screen's arguments (its entry's bundle, as the result entry hands them), which EnhanceCollector reads by name. */
typealias ActionCommand = app.navargs.BundleProvider
