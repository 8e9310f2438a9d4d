// The names under which the result view model keeps its load state.
package loadstate

typealias ServiceSuccess<T> = network.ServiceSuccess<T>
typealias LoadStateError = network.ApiException
typealias LoadStateIdle = network.ApiIdle
