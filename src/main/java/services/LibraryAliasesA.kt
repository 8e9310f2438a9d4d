// Another name under which the tree uses the app's class: the app's navigator.
package services

typealias ServiceProvider = app.navigation4.NavDestinationSender
