package navigation

typealias NavArguments = app.args.SavedStateArgs
