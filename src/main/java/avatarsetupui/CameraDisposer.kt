// The avatar set-up's disposal (kind 0), as the merged nav renderer names it: the first commit's
// app.ui.gallery.DispatchingLambda kind 0 (while the set-up's flag is up as it goes, the screen below gets
// ArgumentsFromPhotoExamples_GENDER_SELECTED).
package avatarsetupui

typealias CameraDisposer = app.ui.gallery.DispatchingLambda
