// The screens' intents under the name app/camera/ActionRunner reads them by (kind 9: the image
// preview's ShareImage that its handler hands on).
package app.resultevents

typealias ResultAction = app.events.ComposableFunction
