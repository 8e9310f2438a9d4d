package result

// The names under which PhotoEnhancer uses the back-end result type, joined to network.LoadState.
typealias ApiResult<T> = network.LoadState<T>
typealias ApiSuccess<T> = network.ApiSuccess<T>
typealias ApiError = network.ApiError
typealias ApiFailure = network.ApiException
