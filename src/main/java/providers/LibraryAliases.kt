// The names under which the decompiled tree uses these library classes, joined to the real ones.
package providers

typealias Provider<T> = com.google.firebase.inject.Provider<T>
