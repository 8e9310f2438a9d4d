@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.failures

/** kotlin.Result's failure value, under the name the parametrized serializer cache (app.dispatch6.Dispatcher) calls. */
object Failure {
    @JvmStatic
    fun create(exception: Throwable): Any = kotlin.createFailure(exception)
}
