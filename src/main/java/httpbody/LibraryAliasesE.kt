// The names under which the decompiled tree uses these library classes, joined to the real ones.
package httpbody

typealias RequestContent = okhttp3.RequestBody
typealias ResponseContent = okhttp3.ResponseBody
