// The names under which the decompiled tree uses these library classes, joined to the real ones.
package ac

/** What the Application implements to hand WorkManager its configuration (on-demand initialization). */
typealias AppConfigurationProvider = androidx.work.Configuration.Provider
