package app.changes

/** Hands a ChangeEvent to its [callback] (SwitchedFunction kind 17). */
class ChangeHandler(val callback: (ChangeEvent) -> Any?)
