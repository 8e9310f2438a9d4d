// The image preview's view model and share intent under the names app/camera/ActionRunner kind 9
// (the preview's share, which app/preview/ImagePreviewIntentHandler builds) reads.
package app.imageresult

typealias ImageResultViewModel = app.preview.ImagePreviewViewModel
typealias ShareImage = app.preview.ShareImage
