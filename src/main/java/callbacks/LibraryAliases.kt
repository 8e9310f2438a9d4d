// The names under which the decompiled tree uses these library classes, joined to the real ones.
package callbacks

typealias Consumer<T> = androidx.core.util.Consumer<T>
