// The tree's names of the Compose runtime helper facade (app.dispatch.ComposeRuntime).
package nodes

typealias NodeUpdates = app.dispatch.ComposeRuntime
