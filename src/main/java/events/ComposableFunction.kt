package events

/**
 * Marker of the objects that are handed to the analytics sinks as one event.
 */
interface ComposableFunction
