package app.preview

/** A tap on a preview's item, its [id] (the event a throttled click, app.callbacks2.ThrottledAction kind 6, hands its callback). */
data class PreviewItemClick(val id: Long?)
