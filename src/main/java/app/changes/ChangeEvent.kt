package app.changes

/** A change that a ChangeHandler's callback takes (SwitchedFunction kind 17). */
interface ChangeEvent
