// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.work

typealias ForegroundInfo = androidx.work.ForegroundInfo

// BackgroundTask's and ActionRunner's names of WorkManager's logger, data and states.
typealias WorkLogger = androidx.work.Logger
typealias WorkData = androidx.work.Data
typealias WorkState = androidx.work.WorkInfo.State
