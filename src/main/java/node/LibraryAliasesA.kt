// The tree's names of the Compose runtime helper facade (app.dispatch.ComposeRuntime).
package node

typealias NodeUpdater = app.dispatch.ComposeRuntime
