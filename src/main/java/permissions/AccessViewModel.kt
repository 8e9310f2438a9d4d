// Another name under which the tree uses the app's class.
package permissions

/** The gallery's view model, told when the photo access changes (DispatchingFunction kind 2; inferred join). */
typealias AccessViewModel = gallery.GalleryViewModel
