// The name under which app.camera.ActionRunner's kind 1 (the enhance result's save behind the daily limit) takes the
// result entry's arguments: EntryComposableProvider kind 0 builds it as ResultAction(viewModel, args, adManager, this, 1)
// with args = its BackStackEntryBundleArguments.
package app.savequeue

typealias SaveItem = app.navargs.BackStackEntryBundleArguments
