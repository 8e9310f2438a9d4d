// Home's view model under the name app/camera/ActionRunner reads it by (kind 10: the Me tab's
// generation opened, which app/home2/HomeIntentHandler hands its HomeViewModel; kind 13).
package app.library

typealias LibraryViewModel = app.home.HomeViewModel
