package app.options

/**
 * The event a tap on an option sends to the options list's callback (TaggedFunction0 kind 4): the [key] of the chosen
 * [OptionItem].
 */
class OptionSelected(val key: String)
