package app.enhance

/**
 * An event that a transformation repository (PhotoEnhancer) emits while it runs.
 */
abstract class StateEvent
