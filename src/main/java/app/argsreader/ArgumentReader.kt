package app.argsreader

import navargs.ArgumentsSource

/** Reads a screen's navigation arguments (BackgroundTask kind 27: where the screen was opened from). */
object ArgumentReader {
    /** The string argument [key], or null when it is missing. */
    @JvmStatic
    fun readString(arguments: ArgumentsSource, key: String): String? = arguments.getArguments()?.getString(key)
}
