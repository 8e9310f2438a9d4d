package app.coroutines

/** The name under which BackgroundTask kind 7 builds the result screen's tool choice (ResetAction: the view model's onToolSelected). */
typealias ToolSelectionTask = ResetAction
