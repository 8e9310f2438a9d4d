// Other names of the app's own classes that the tree uses.
package upscaleusage

/** The video upscale's usage counters (weekly and total), as home names them. */
typealias VideoUpscaleUsageManager = app.usage.MivoViaUsageManager
