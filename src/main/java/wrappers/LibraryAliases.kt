// The names under which the decompiled tree uses these library classes, joined to the real ones.
package wrappers

typealias ObjectWrapper<T> = com.google.android.gms.dynamic.ObjectWrapper<T>
