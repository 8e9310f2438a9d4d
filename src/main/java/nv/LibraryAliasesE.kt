// The names under which the decompiled tree uses these library classes, joined to the real ones.
package nv

typealias Response<T> = retrofit2.Response<T>
