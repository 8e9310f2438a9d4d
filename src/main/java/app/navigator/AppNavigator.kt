// The app's navigator under the name app/camera/ActionRunner (kinds 3 and 8) casts it to: the DI graph's
// navigator, the NavDestinationSender whose requests NavigatorEventHandler performs.
package app.navigator

typealias AppNavigator = app.navigation4.NavDestinationSender
