// The names under which the decompiled tree uses these library classes, joined to the real ones.
package util

typealias Util = com.squareup.moshi.internal.Util
