// Other names of the app's own classes that the tree uses.
package app.gallery

/** An item of home's media rows. */
typealias GalleryItem = gallery.GalleryItem

/** The view model that saves a transformation's result into the device's photos (the AI video's Save). */
typealias TransformationSaveViewModel = app.transform.TransformationViewModel
