// Other names of the app's own classes that the tree uses.
package banners

/** A banner of home's running jobs (one run: its id, start time, photo and title). */
typealias BannerItem = gallery.GalleryItem
