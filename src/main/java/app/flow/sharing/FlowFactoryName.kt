// Another name under which the tree uses the app's class.
package app.flow.sharing

typealias FlowFactory = app.photo.coroutines.FlowFactory
