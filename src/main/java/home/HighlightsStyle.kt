package home

/** The name under which the first commit's home sections (SectionHeaderItem) read the tool cards' layout. */
typealias HighlightsStyle = app.home.model.HomeToolLayoutStyle

/** The same layout, as home's content slot (the first commit's app/home2/PaddedScreenContent) hands it on. */
typealias HomeLayoutMode = app.home.model.HomeToolLayoutStyle
