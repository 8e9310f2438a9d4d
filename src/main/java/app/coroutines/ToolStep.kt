package app.coroutines

/** A tool's step of the result (the view model's onToolSelected), under the name its intent handler gives it. */
typealias ToolStep = ResetAction
