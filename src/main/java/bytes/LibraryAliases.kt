// The names under which the decompiled tree uses these library classes, joined to the real ones.
package bytes

typealias BytesResource = com.bumptech.glide.load.resource.bytes.BytesResource
typealias ParsableByteArray = androidx.media3.common.util.ParsableByteArray
