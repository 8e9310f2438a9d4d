package app.results

import network.ApiSuccess
import network.LoadState
import network.ServiceSuccess

/** The data of a back-end call that succeeded; null while it has not run, runs, or after it failed. */
fun <T> LoadState<T>.dataOrNull(): T? = when (this) {
    is ApiSuccess -> data
    is ServiceSuccess -> data
    else -> null
}
