// The names under which the decompiled tree uses these library classes, joined to the real ones.
package nl

typealias Path = retrofit2.http.Path
typealias Query = retrofit2.http.Query
