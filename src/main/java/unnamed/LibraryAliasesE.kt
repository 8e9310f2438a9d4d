// The names under which the decompiled tree uses these library classes, joined to the real ones.
package unnamed

typealias p00<T> = retrofit2.Response<T>
typealias qw8 = okhttp3.ResponseBody
