package referrer

/** The app's install-referrer source (the merged start-up bodies 17 and 21 read it). */
typealias InstallReferrerRepository = installreferrer.InstallReferrerManager
