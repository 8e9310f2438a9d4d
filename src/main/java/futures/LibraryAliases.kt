// The names under which the decompiled tree uses these library classes, joined to the real ones.
package futures

typealias SafeFuture<T> = com.google.common.util.concurrent.ListenableFuture<T>
