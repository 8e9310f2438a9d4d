// The names under which the decompiled tree uses these library classes, joined to the real ones.
package route

typealias Route = okhttp3.Route
