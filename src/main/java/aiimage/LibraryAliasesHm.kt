// Other names of the app's own classes that the tree uses.
package aiimage

/** The AI image runs, as home names them. */
typealias AiImageTransformationManager = app.transform.TransformationManager
