// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.util3

/** The name under which the video upscale's start hands its request to the foreground service. */
typealias TransformationLauncher = tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService.Companion
