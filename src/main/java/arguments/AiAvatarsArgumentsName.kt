// The tree's name of the AI avatars screen's navigation arguments.
package arguments

typealias AiAvatarsArguments = app.navigation.handles.SavedStateHolderImpl
