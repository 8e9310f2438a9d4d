package app.callbacks

/** A visible item of a lazy layout: its [key], and its offset and size packed as x in the high, y in the low 32 bits. */
class LayerItem(val key: Any?, val packedOffset: Long, val packedSize: Long)
