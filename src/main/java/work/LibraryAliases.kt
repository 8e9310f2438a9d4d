// WorkManager's classes under the names that app/ui/gallery/DispatchingLambda casts to.
package work

typealias WorkData = androidx.work.Data
typealias WorkState = androidx.work.WorkInfo.State
