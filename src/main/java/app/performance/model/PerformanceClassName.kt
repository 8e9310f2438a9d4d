// The name under which SuspendBlock kind 19 uses the device's performance class.
package app.performance.model

typealias PerformanceClass = app.performance.PerformanceClass
