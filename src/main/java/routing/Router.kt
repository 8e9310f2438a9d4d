// The app's navigation channel, under the name app/ui/gallery/DispatchingLambda kind 26 navigates with.
package routing

typealias Router = app.navigation4.NavDestinationSender
