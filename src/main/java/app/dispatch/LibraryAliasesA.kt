// The tree's names of the Compose runtime helper facade (app.dispatch.ComposeRuntime).
package app.dispatch

typealias NodeUpdater = ComposeRuntime
typealias NodeUpdates = ComposeRuntime
