// The names under which the decompiled tree uses these library classes, joined to the real ones.
package api

typealias ApiException = com.google.android.gms.common.api.ApiException
