// The names under which the decompiled tree uses these library classes, joined to the real ones.
package api

typealias ApiException = network.ApiException
typealias ApiError = network.ApiError
typealias ApiIdle = network.ApiIdle
typealias ApiLoading = network.ApiLoading
typealias ApiSuccess<T> = network.ApiSuccess<T>
