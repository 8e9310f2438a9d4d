// The tree's name of the share and preview screens' navigation arguments.
package app.share

typealias ShareArguments = app.navigation.handles.SavedStateDelegate
