// The name under which the picker and the share screen's handlers take a screen's intents.
package mvi

typealias UiIntent = app.mvi.ComposableFunction
