package app.continuation

/** A suspend function without arguments (what ActionRunner kind 4 launches). */
typealias SuspendBlock = suspend () -> Any?
