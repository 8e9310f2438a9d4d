package abtest

/**
 * The name of the A/B-test group this user is in.
 */
fun interface VariantProvider {
    fun variant(): String
}
