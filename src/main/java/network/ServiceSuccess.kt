package network

/** A finished service result ([data]), with the service's message about it, if any. */
data class ServiceSuccess<out T>(override val data: T, val message: String?) : LoadState<T>()
