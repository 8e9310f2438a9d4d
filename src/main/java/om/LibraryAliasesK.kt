// The names under which the decompiled tree uses these library classes, joined to the real ones.
package om

/** Builds the application's component once, on the first generatedComponent() call. */
typealias AppComponentManager = dagger.hilt.android.internal.managers.ApplicationComponentManager
