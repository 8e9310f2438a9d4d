// The couple selection's system photo picker result (ScreenEntry kind 0 builds it as PickResultCallback(context, viewModel,
// checked, 1)): the first commit's ScreenActionHandler, whose kind 1 keeps read access to the photo and makes it the photo
// of the tapped slot's person (checked: the first's).
package app.pickers

typealias PickResultCallback = app.navigation.ScreenActionHandler
