// The names under which the decompiled tree uses these library classes, joined to the real ones.
package moshi.internal

typealias Util = com.squareup.moshi.internal.Util
