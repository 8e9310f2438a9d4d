package app.models

/**
 * The value that app.beforeafter.ActionRunner's bound kinds hand to their function (what
 * ComposeUtils.wrapAction binds): values of many types, so it is any value.
 */
typealias ComposableFunction = Any?
