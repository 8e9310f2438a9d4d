// The name under which the first commit's scores serializer and the performance block use the device's scores.
package app.performance.model

typealias PerformanceScores = tap.photo.boost.restoration.performance.model.PerformanceScores
