// The names under which the decompiled tree uses these library classes, joined to the real ones.
package Fb

typealias Response<T> = retrofit2.Response<T>
typealias Retrofit = retrofit2.Retrofit
