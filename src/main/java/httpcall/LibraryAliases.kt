// The names under which the decompiled tree uses these library classes, joined to the real ones.
package httpcall

typealias Call = okhttp3.Call
typealias CallAdapter<T1, T2> = retrofit2.CallAdapter<T1, T2>
typealias Response<T> = retrofit2.Response<T>
