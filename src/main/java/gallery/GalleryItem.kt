package gallery

import android.net.Uri

/**
 * An item of home's media rows: a photo or video of the device, or a running job's banner. [id]
 * tells items apart, [info] holds when it was made (newest first), [source] its image, [title] its
 * caption, [durationMs] a video's length (0 for a photo).
 */
data class GalleryItem(
    @JvmField val id: Any?,
    @JvmField val info: Info,
    val source: Source,
    val title: String?,
    val durationMs: Long = 0L,
) : tooltipstate.ComponentTooltipState {
    override val videoUri: Uri get() = source.uri

    /** When the item was made (ms since the epoch). */
    data class Info(@JvmField val time: Long)

    /** Where the item's image is. */
    data class Source(val uri: Uri) {
        fun toUri(): Uri = uri
    }
}
