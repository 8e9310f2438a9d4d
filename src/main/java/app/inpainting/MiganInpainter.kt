// The remove tool's inpainter is the first commit's MI-GAN model holder (app.face.mnn.VisionConfig: its context,
// dispatchers and initialized flag; the merged task class's task 11 loads the model) under the name the editor's
// view model takes.
package app.inpainting

typealias MiganInpainter = app.face.mnn.VisionConfig
