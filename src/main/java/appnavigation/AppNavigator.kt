package appnavigation

/** The app's navigator as ToolActionTask kind 9 reads it from the purchase navigator (its commands reach the nav host). */
typealias AppNavigator = app.navigation4.NavDestinationSender
