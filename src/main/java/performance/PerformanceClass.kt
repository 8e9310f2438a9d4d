// The name under which the performance calculator and provider use the device's performance class.
package performance

typealias PerformanceClass = app.performance.PerformanceClass
