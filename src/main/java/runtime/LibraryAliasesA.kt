// The tree's names of the Compose runtime helper facade (app.dispatch.ComposeRuntime).
package runtime

typealias Updaters = app.dispatch.ComposeRuntime
