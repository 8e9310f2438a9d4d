// The names under which the decompiled tree uses these library classes, joined to the real ones.
package listeners

typealias IterationFinishedEvent<T> = androidx.media3.common.util.ListenerSet.IterationFinishedEvent<T>
