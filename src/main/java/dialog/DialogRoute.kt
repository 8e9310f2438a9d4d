// Another name under which the tree uses the app's class: the dialog destinations.
package dialog

typealias DialogRoute = app.navigation.DestinationSpec
