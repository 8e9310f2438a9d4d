// Other names of the app's own classes that the tree uses.
package app.gallery

/** An item of home's media rows. */
typealias GalleryItem = gallery.GalleryItem
