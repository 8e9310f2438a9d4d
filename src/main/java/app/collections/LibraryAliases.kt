// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.collections

typealias ByteReader = androidx.media3.common.util.ParsableByteArray
