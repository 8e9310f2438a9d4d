// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.workprocessor

typealias Processor = androidx.work.impl.Processor
typealias WorkerWrapper = androidx.work.impl.WorkerWrapper
