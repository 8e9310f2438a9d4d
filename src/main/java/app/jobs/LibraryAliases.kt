// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.jobs

typealias Cancellable = kotlinx.coroutines.Job
