// Other names of the app's own classes that the tree uses.
package app.media

/** A photo or a video. */
typealias MediaType = app.content.entities.MediaType
