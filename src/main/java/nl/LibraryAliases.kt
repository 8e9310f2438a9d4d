// The names under which the decompiled tree uses these library classes, joined to the real ones.
package nl

typealias Body = retrofit2.http.Body
typealias GET = retrofit2.http.GET
typealias Header = retrofit2.http.Header
typealias POST = retrofit2.http.POST
typealias PUT = retrofit2.http.PUT
typealias Url = retrofit2.http.Url
