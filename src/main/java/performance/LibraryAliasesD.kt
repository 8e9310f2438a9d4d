// Another name under which the tree uses the app's class.
package performance

typealias FaceDetectionByPerformance = app.home.loader.PerformanceConfig
typealias ResolutionProvider = media.ResolutionProvider
