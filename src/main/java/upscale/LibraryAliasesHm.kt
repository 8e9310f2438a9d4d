// Other names of the app's own classes that the tree uses.
package upscale

/** The video upscale runs, as home names them. */
typealias VideoUpscaleTransformationManager = video.upscale.UpscaleTransformationManager
