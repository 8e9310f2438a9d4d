// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.components

typealias ComponentFactory<T> = com.google.firebase.components.ComponentFactory<T>
