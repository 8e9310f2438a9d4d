// The members that the decompiled tree calls under other names on media3's byte reader and timestamp adjuster.
package app.collections

fun ByteReader.skip(bytes: Int) = skipBytes(bytes)

val ByteReader.limit: Int get() = limit()

fun ByteReader.wrap(data: ByteArray, limit: Int) = reset(data, limit)

fun TimestampMapper.adjust(pts90Khz: Long): Long = adjustTsTimestamp(pts90Khz)
