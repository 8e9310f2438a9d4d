// Other names of the app's own classes that the tree uses.
package app.themes

/** A theme click of home's sections (its theme id and preset type). */
typealias ThemeFeedItem = app.compose.route.OnThemeClick
