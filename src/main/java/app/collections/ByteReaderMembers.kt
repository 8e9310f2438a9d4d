// The members that the decompiled tree calls under other names on media3's byte reader and timestamp adjuster.
package app.collections

val ByteReader.limit: Int get() = limit()
