package app.mvi

/** A screen's intent, as its handlers take it (the app's intent marker). */
typealias UiIntent = ComposableFunction
