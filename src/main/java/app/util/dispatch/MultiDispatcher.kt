package app.util.dispatch

/** A holder of one value, [target] (the developer options read the remote app config model from it). */
class MultiDispatcher(var target: Any? = null)
