// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.futures

typealias ResultCallback<V> = androidx.camera.core.impl.utils.futures.FutureCallback<V>
