// The names under which the decompiled tree uses these library classes, joined to the real ones.
package http

typealias GET = retrofit2.http.GET
typealias Url = retrofit2.http.Url
