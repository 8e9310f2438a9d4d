package metadata

import java.nio.ByteBuffer

/**
 * The emoji font's metadata table, where the reader found it: the buffer, the table's position and its
 * vtable (start and size). Stands in for emoji2's flatbuffer MetadataList, whose fields are not public.
 */
class MetadataList {
    @JvmField var buffer: ByteBuffer? = null
    @JvmField var position: Int = 0
    @JvmField var vtableStart: Int = 0
    @JvmField var vtableSize: Int = 0
}
