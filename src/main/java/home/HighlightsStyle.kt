package home

/** The name under which the first commit's home sections (SectionHeaderItem) read the tool cards' layout. */
typealias HighlightsStyle = app.home.model.HomeToolLayoutStyle
