package app.mescreen

/** The Me screen's tabs under the name MeScreenViewModel takes them by: the first commit's ModeTabs (photos id 0, videos id 1). */
typealias MeResources = ModeTabs

/** ModeTabs' tabs, as MeScreenViewModel reads them. */
val ModeTabs.tabs: List<MeTab> get() = modeTabs
