// The video preview's arguments and navigator under the names app/camera/ActionRunner kind 14 reads
// (the video generation that app/coroutines/MediaActionContinuation kind 5 starts from home).
package app.videopreview

typealias VideoPreviewResult = app.preview.nav.VideoPreviewArguments
typealias VideoPreviewArgs = app.preview.nav.VideoPreviewNavigator
