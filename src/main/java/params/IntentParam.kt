package params

/** The value a wrapped callback is bound to (a click descriptor, an option, an action object). */
typealias IntentParam = Any?
