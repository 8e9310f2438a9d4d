// The name under which the picker and the share screen's handlers take a screen's intents.
package mvi

typealias UiIntent = app.mvi.ComposableFunction

/** A screen's event value (the filter screen's events: app.scaffold.FilterEvent). */
typealias ViewIntent = events.Callback
