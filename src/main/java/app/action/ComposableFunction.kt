package app.action

/**
 * The value a bound callback hands to its function (ComposeUtils.bindParam): the callers bind values
 * of many types (intents, tool items, options), so it is any value.
 */
typealias ComposableFunction = Any?
