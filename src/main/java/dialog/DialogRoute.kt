// Another name under which the tree uses the app's class: the dialog destinations (DestinationSpec and the
// limit error's DestinationDescriptor).
package dialog

typealias DialogRoute = app.navigation.dialog.DialogDestination
