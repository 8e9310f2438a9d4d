package app.coroutines

import androidx.navigation.NavOptionsBuilder

/** Opens a result screen's destination with the given navigation options. */
fun interface DestinationChannel {
    fun navigate(destination: ResultDestination, builder: NavOptionsBuilder.() -> Unit)
}
