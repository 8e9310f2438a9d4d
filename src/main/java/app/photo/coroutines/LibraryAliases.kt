// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.photo.coroutines

typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
