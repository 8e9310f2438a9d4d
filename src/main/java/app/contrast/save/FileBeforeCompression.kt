/*
 * Analytics event carrying a file's size in megabytes, as text, before compression.
 */
package app.contrast.save

internal data class FileBeforeCompression(
    val fileSizeMb: String
) : AnalyticsEvent()
