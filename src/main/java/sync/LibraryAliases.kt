// The names under which the decompiled tree uses these library classes, joined to the real ones.
package sync

typealias CriticalSection<T> = com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<T>
