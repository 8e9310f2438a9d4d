package app.gallery.model

/** The name under which ActionCallback kind 1 reads the preview's NavigateWithImage intent (its id). */
typealias GalleryPhoto = app.preview.NavigateWithImage
