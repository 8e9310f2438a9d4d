// The names under which the decompiled tree uses these library classes, joined to the real ones.
package providers

typealias Provider<T> = com.google.firebase.inject.Provider<T>
/** The merged nav renderer's name for a Dagger provider (of the ad manager). */
typealias ScopedProvider = javax.inject.Provider<*>
