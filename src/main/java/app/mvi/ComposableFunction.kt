package app.mvi

/** Marker of an event (intent) that a screen hands to its handler. */
interface ComposableFunction
