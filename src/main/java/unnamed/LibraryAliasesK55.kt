// The names under which the decompiled tree uses these library classes, joined to the real ones.
package unnamed

typealias ApiResponse<T> = retrofit2.Response<T>
