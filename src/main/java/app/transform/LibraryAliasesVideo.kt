// Other names under which the tree uses the app's classes: the save of a result (its view model and
// what is saved).
package app.transform

typealias TransformationType = transformation.TransformationType
typealias TransformationViewModel = app.gallery.SaveViewModel
