package app.collection

/** The gallery's event after the shown images were saved on request to leave (GalleryViewModel.eventChannel). */
object ImagesSaved
