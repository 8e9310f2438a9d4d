// Other names of the app's own classes that the tree uses.
package c00

/** A video of home's gallery (its length in durationMs). */
typealias TrimFilter = gallery.GalleryItem
