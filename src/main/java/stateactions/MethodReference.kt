package stateactions

/**
 * A bound method reference of the merged nav renderer (receiver, owner class, name and signature as
 * Kotlin's references carry them); [kind] picks the method: 14 and 17 are the controller's popBackStack.
 */
class MethodReference(
    private val arity: Int,
    private val receiver: Any?,
    private val owner: Class<*>,
    private val name: String,
    private val signature: String,
    private val flags: Int,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        14, 17 -> (receiver as androidx.navigation.NavController).popBackStack()
        else -> throw NoWhenBranchMatchedException()
    }
}
