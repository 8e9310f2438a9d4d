// The name under which the start, settings, the savers and the resolution providers use the device's
// performance class: the first commit's provider.
package performance

typealias Dispatcher = app.performance.PerformanceClassProvider
