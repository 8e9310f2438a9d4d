// Another name under which the tree uses the app's holder of the nav host's controller.
package app.nav

typealias NavHostControllerSource = navhost.NavHostControllerSource
