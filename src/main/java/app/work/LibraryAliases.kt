// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.work

typealias ForegroundInfo = androidx.work.ForegroundInfo
typealias WorkScheduler = com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
