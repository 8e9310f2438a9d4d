// The names under which the decompiled tree uses these library classes, joined to the real ones.
package tk

typealias RequestBody = okhttp3.RequestBody
typealias ResponseBody = okhttp3.ResponseBody
