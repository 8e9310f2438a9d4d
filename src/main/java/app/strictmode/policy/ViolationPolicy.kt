/*
 * Holds a set of integer flags and, for each string key, a set of classes allowed as violations.
 */
package app.strictmode.policy

class ViolationPolicy(
  @JvmField val flags: Set<Int>,
  allowedViolations: Map<String, Set<Class<*>>>
) {
  // Defensive copy of the allowed violations, keeping their order.
  @JvmField
  val allowedViolations: LinkedHashMap<String, Set<Class<*>>> =
    LinkedHashMap<String, Set<Class<*>>>().apply {
      for ((key, value) in allowedViolations) {
        put(key, value)
      }
    }

  /**
   * DEFAULT has no flags and allows nothing.
   */
  companion object {
    @JvmField
    val DEFAULT = ViolationPolicy(emptySet(), emptyMap())
  }
}
