// The names under which the decompiled tree uses these library classes, joined to the real ones.
package hr

typealias h_2 = okhttp3.CacheControl
typealias x_2 = okhttp3.Headers
