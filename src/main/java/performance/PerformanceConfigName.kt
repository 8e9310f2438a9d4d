// The name under which the gallery code uses the face-detection performance settings.
package performance

typealias PerformanceConfig = app.home.loader.PerformanceConfig
