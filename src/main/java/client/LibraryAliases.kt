// The names under which the decompiled tree uses these library classes, joined to the real ones.
package client

typealias Client = com.google.android.gms.common.api.Api.Client
