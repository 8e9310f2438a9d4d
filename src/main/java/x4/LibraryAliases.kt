// The names under which the decompiled tree uses these library classes, joined to the real ones.
package x4

typealias GifHeaderParser = com.bumptech.glide.gifdecoder.GifHeaderParser
