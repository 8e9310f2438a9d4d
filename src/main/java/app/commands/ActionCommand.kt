// The name under which BackgroundTask kind 6 (the enhance result's command after its ad) takes the result entry's
// arguments: app.camera.ActionRunner kind 1 hands them on as they came (its app.savequeue.SaveItem, the same arguments;
// EntryComposableProvider kind 0 builds it as ResultAction(viewModel, args, adManager, this, 1)).
package app.commands

typealias ActionCommand = app.navargs.BackStackEntryBundleArguments
