// The names under which the decompiled tree uses these library classes, joined to the real ones.
package futures

typealias DirectExecutor = androidx.work.DirectExecutor
typealias SafeFuture<T> = com.google.common.util.concurrent.ListenableFuture<T>
