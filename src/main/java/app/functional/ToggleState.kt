package app.functional

/** A flag that a loop and the coroutine beside it both read and switch. */
class ToggleState(var isOn: Boolean)
