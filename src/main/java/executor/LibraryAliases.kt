// The names under which the decompiled tree uses these library classes, joined to the real ones.
package executor

typealias SerialExecutor = androidx.work.impl.utils.taskexecutor.SerialExecutor
