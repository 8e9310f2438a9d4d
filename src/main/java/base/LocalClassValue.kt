/*
 * Class-literal constant for a local class, identified only by its KotlinType.
 */
package base

import types.KotlinType

class LocalClassValue(val type: KotlinType) : KClassValue() {
  /**
   * Equality and hash both rest on type alone, so values with equal types compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocalClassValue) return false
    if (type != other.type) return false
    return true
  }

  override fun hashCode(): Int {
    return type.hashCode()
  }

  override fun toString(): String {
    return "LocalClass(type=$type)"
  }
}
