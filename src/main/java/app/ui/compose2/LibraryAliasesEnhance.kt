package app.ui.compose2

/** The picker grid's measurements, as its item contents name them. */
typealias ScreenState = GridConfig
