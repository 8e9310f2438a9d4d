// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.tasks

typealias TaskExecutor = androidx.arch.core.executor.TaskExecutor
/** The counter of queued work that BackgroundTask kind 17 lowers by compare-and-set. */
typealias TaskCounter = java.util.concurrent.atomic.AtomicInteger
