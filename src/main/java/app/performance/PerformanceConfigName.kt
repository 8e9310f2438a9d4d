// The name under which the worker factory uses the face-detection performance settings.
package app.performance

typealias PerformanceConfig = app.home.loader.PerformanceConfig
