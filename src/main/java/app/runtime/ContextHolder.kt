package app.runtime

import android.content.Context

/**
 * Holds a [Context].
 */
internal class ContextHolder(val context: Context)
