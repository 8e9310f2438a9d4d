// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.tasks

typealias TaskExecutor = androidx.arch.core.executor.TaskExecutor
