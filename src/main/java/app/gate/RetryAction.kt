package app.gate

/** The input of an offline retry's launch, by [kind]: 0 the network check's [request] itself. */
class RetryAction(private val request: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = request
}
