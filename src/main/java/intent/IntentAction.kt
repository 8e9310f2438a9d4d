// A click handler the tool items take (a plain () -> Unit).
package intent

typealias IntentAction = app.render.DeferredAction
