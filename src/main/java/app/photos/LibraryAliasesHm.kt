// The names under which home's view model takes these app classes, joined to one class each.
package app.photos

typealias UserPhotosProvider = photos.UserPhotosProvider
