// The names under which the decompiled tree uses these library classes, joined to the real ones.
package collection

typealias MutableObjectList<T> = androidx.collection.MutableObjectList<T>
