// The merged nav renderer's name of a state flow read by its current value.
package core

typealias ValueFlow = kotlinx.coroutines.flow.StateFlow<*>
