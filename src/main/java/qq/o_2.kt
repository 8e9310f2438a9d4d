// Guava's Preconditions under the shrunk name the lowered code calls.
package qq

object o_2 {
    /** checkArgument(expression, template, arg) */
    @JvmStatic
    fun o(expression: Boolean, template: String, arg: Long) = com.google.common.base.Preconditions.checkArgument(expression, template, arg)
}
