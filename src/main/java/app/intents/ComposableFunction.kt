package app.intents

/** The screens' event marker, under the name the result's intent handler gives it. */
typealias ComposableFunction = app.mvi.ComposableFunction
