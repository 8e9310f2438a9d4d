// The name under which the enhance view model takes the default dispatcher.
package coroutines

typealias DefaultDispatcher = kotlinx.coroutines.CoroutineDispatcher
