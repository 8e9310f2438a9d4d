// The names under which the decompiled tree uses these library classes, joined to the real ones.
package W4

typealias Util = com.bumptech.glide.util.Util
