package app.events

/**
 * Marks an event that a tool screen hands to its view model.
 */
interface ComposableFunction
