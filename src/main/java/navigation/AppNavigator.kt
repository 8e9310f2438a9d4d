// The app's navigator under the name the first commit's nav host (UiHelpers.appNavHost) takes it by: the
// DI graph's navigator, the NavDestinationSender whose requests NavigatorEventHandler performs.
package navigation

typealias AppNavigator = app.navigation4.NavDestinationSender
