package app.enhance

/**
 * A loader-state event that carries data of the running request.
 */
abstract class RequestEvent : LoaderState()
