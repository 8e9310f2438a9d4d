// Another name under which the transformation manager starts the foreground service.
package app.util3

typealias TransformationServiceLauncher = tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService.Companion
