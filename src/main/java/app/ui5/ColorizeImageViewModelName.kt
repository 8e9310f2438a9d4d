// Another name under which the tree uses the colorize comparison's view model (DestinationScreen).
package app.ui5

typealias ColorizeImageViewModel = app.colorize3.ColorizeViewModel
