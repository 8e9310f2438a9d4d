// Home's event callbacks under the name the first commit's HomeScreen builds them by (kind 25: the pool and home's
// view model, run on each start of home; kind 26: home and its plan state, run on each event of home's view model):
// the merged lambda that holds both kinds.
package eventhandlers

typealias EventHandler = app.ui.gallery.DispatchingLambda
