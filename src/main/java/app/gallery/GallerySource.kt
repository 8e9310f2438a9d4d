package app.gallery

/** The name under which ActionCallback kind 1 takes the preview's intent (the handler's ComposableFunction). */
typealias GallerySource = app.events.ComposableFunction
