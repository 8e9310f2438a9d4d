/*
 * Short constant whose type is the module's built-in Short primitive.
 */
package base

import builtins.PrimitiveType

import descriptors.ModuleDescriptor

import types.KotlinType

class ShortValue(value: Short) : Wrapper<Short>(value) {
  override fun getType(module: ModuleDescriptor): KotlinType =
    module.builtIns.getPrimitiveKotlinType(PrimitiveType.SHORT)

  /**
   * Kotlin has no Short literal suffix, so 3 prints as 3.toShort().
   */
  override fun toString() = "$value.toShort()"
}
