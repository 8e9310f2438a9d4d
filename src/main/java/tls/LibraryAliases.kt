// The names under which the decompiled tree uses these library classes, joined to the real ones.
package tls

typealias TlsVersion = okhttp3.TlsVersion
