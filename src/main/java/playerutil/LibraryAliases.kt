// The names under which the decompiled tree uses these library classes, joined to the real ones.
package playerutil

typealias ListenerSet<T> = androidx.media3.common.util.ListenerSet<T>
