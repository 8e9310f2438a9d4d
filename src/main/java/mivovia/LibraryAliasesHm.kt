// Other names of the app's own classes that the tree uses.
package mivovia

/** The AI video runs (image to video), as home names them. */
typealias MivoViaTransformationManager = app.transformation.video.VideoTransformationManager
