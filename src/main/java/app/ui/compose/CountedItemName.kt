// The name under which SuspendBlock's kind 0 reads the video trimmer's view model.
package app.ui.compose

typealias CountedItem = VideoUpscaleTrimmerViewModel
