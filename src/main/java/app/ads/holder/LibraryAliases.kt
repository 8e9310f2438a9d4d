// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.ads.holder

/** The lazily made ad manager an entry is given (dagger.Lazy of an ads.ComposableAdManager). */
typealias AdManagerProvider = dagger.Lazy<*>
