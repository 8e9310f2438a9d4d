/*
 * Class-literal constant wrapping a ClassLiteral; equality and hash both delegate to that literal.
 */
package base

class NormalClassValue(val value: ClassLiteral) : KClassValue() {
  /**
   * Only another NormalClassValue holding an equal literal compares equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NormalClassValue) return false

    if (value != other.value) return false

    return true
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun toString(): String {
    return "NormalClass(value=$value)"
  }
}
