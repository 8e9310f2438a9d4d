package app.functional

/** A value that a loop keeps from one turn to the next. */
class StateHolder<T>(var value: T)
