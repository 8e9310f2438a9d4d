// The upscale confirmation's arguments: the screen's navigation arguments (videoUri, startPositionMs,
// endPositionMs) as its saved state holds them.
package arguments

typealias VideoUpscaleConfirmationArgumentsViewModel = androidx.lifecycle.SavedStateHandle
